/*
 * Lists the jump destinations, each with a code, a readable description and a regex used to match
 * a target string. Patterns with (\\d+) capture a numeric id after the code, for example
 * "Store:15" captures 15 in group 1. The other patterns, except Webview, are the bare code. The
 * setters change the shared enum constant for the whole process.
 */
package com.android.pindaojia.enums;

/**
 * 跳转去向类型
 */
public enum EJumpStatus {

    ECountry("Country", "Fragment_SAMain_TabList下的国家馆", "Country"),
    EnumImport("Import", "Fragment_SAMain_TabList下的进口", "Import"),
    /**
     * Matches "Goodkill:" followed by digits; the digits are group 1.
     */
    EnumGoodkill("Goodkill", "限时秒杀", "Goodkill:(\\d+)"),
    EnumSeckill("Seckill", "秒杀团", "Seckill"),
    EnumFreeTest("FreeTest", "免费试用", "FreeTest"),
    EnumBrandDiscount("BrandDiscount", "品牌折扣", "BrandDiscount"),
    EnumSpread("Spread", "高佣推广", "Spread"),
    EnumFreePostage("FreePostage", "9.9元包邮", "FreePostage"),
    EnumHotSail("HotSail", "热销榜", "HotSail"),
    EnumNeighbor("Neighbor", "邻居团", "Neighbor"),
    EnumPromote("Promote", "推广团", "Promote"),
    EnumNewHotSail("NewHotSail", "新品热销", "NewHotSail"),
    EnumSameCity("SameCity", "同城新零售", "SameCity"),
    EnumStair("Stair", "专题", "Stair:(\\d+)"),
    EnumStore("Store", "店铺", "Store:(\\d+)"),
    EnumDetail("Detail", "详情", "Detail:(\\d+)"),
    EGoodsList("GoodsList", "产品列表", "GoodsList:(\\d+)"),
    EnumLadder("Ladder", "阶梯团", "Ladder"),
    EnumSelf("Self", "自选团", "Self"),
    EnumShopStreet("ShopStreet", "店铺街", "ShopStreet"),
    EnumNew("New", "新专团", "New"),
    EnumWebView("Webview", "跳网页", "(http|ftp|https)://.*"),
    EnumBargain("Bargain", "砍价", "Bargain"),
    ELottery("Lottery", "抽奖团", "Lottery");

    private EJumpStatus(String code, String description, String regmatch) {
        this.code = code;
        this.description = description;
        this.regmatch = regmatch;
    }

    private String code;
    private String description;
    private String regmatch;

    public String getCode() {
        return code;
    }

    /**
     * Enum constants are singletons, so this changes the code for every caller.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRegmatch() {
        return regmatch;
    }

    /**
     * Changing the pattern changes matching for every caller that reads getRegmatch.
     */
    public void setRegmatch(String regmatch) {
        this.regmatch = regmatch;
    }
}
