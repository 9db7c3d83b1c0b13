// Stand-in for the Baidu location SDK (com.baidu.location.LocationClientOption): the request options;
// the stand-in LocationClient gives the same single fix whatever they are.
package com.baidu.location;

public class LocationClientOption {
    private boolean isNeedLocationDescribe;
    private LocationMode locationMode;
    private String addrType;
    private boolean isNeedAddress;
    private boolean openGps;

    public enum LocationMode {
        Hight_Accuracy
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
        this.isNeedLocationDescribe = isNeedLocationDescribe;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }
}
