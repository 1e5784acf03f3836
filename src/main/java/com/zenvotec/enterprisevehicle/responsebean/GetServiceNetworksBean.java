/*
 * Paged service-network response with a hasMore flag and a list of ServiceNetworksForm entries;
 * the sample above shows each entry's fields.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.util.ArrayList;

public class GetServiceNetworksBean extends BaseAckBean{

    /**
     * hasMore : true
     * dataLst : [{"networkId":"","num":"","name":"","address":"","telephone":"","detail":"","lat":28.9090090909,"lon":113.889090909},{"networkId":"","num":"","name":"","address":"","telephone":"","detail":"","lat":28.9090090909,"lon":113.889090909}]
     * rc : 0
     * errMsg :
     */

    private Boolean hasMore;
    private ArrayList<ServiceNetworksForm> dataLst;

    public ArrayList<ServiceNetworksForm> getDataLst() {
        return dataLst;
    }

    /**
     * Returns a boxed Boolean that is null when never set; using it directly in an if statement
     * then throws NullPointerException on unboxing.
     */
    public Boolean getHasMore() {
        return hasMore;
    }

    public void setDataLst(ArrayList<ServiceNetworksForm> dataLst) {
        this.dataLst = dataLst;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }
}
