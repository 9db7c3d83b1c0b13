/*
 * An empty public class that declares no fields, methods or behaviour.
 */
package com.android.pindaojia.fragment.group;

public class Fragment_BidCompetitionAGoodsList {
}
