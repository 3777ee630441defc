/*
 * Bundles three replies, the big data, the last-three-labels data and the info station data, so
 * they can be handed on together. Each is stored as given, with no null check and no setter, so
 * the bundle is fixed once built.
 */
package com.valrovo.expert.data;

public class VipContentMergeData {

    private VipContentBigData bigData;
    private VipContentLastThreeLablesData threeLablesData;
    private InfoStationData infoStationData;

    public VipContentMergeData(VipContentBigData bigData, VipContentLastThreeLablesData threeLablesData,
            InfoStationData infoStationData) {
        this.bigData = bigData;
        this.threeLablesData = threeLablesData;
        this.infoStationData = infoStationData;
    }

    public VipContentBigData getBigData() {
        return bigData;
    }

    public VipContentLastThreeLablesData getThreeLablesData() {
        return threeLablesData;
    }

    public InfoStationData getInfoStationData() {
        return infoStationData;
    }
}
