/*
 * Saves the chosen hospital's fields under fixed keys through the inherited put1 helper and reads
 * them back through get1. The gateway and web-host getters skip storage and return Urls values
 * when Util.isWyAppcationId() is true.
 */
package com.selbetor.swmbu.utils;

import android.content.Context;

import com.selbetor.swmbu.common.Urls;
import com.selbetor.swmbu.model.GHospital;

public class HospitalSpUtils extends SPUtils {

    public static void put(Context context, GHospital value) {
        // The name is written under both "hos_name" and "hospitalName", so getHosName and
        // getHospitalName read the same value.
        put1(context,"hos_name",value.name);
        put1(context,"gatewayAddress",value.gatewayAddress);

        put1(context,"hospitalName",value.name);
        // Province and city are concatenated with no separator.
        put1(context,"hospitalAddress",value.province+value.city);
        put1(context,"hospitalId",value.id);
        put1(context,"serverAddressH5",value.serverAddressH5);
    }

    public static String getGatewayAddress(){
        if (Util.isWyAppcationId()){
            return Urls.HOST;
        }
        return get1("gatewayAddress");
    }

    public static String getWebHost(){
        if (Util.isWyAppcationId()){
            return Urls.getWebHost();
        }
        return get1("serverAddressH5");
    }

    public static String getHosName(){
        return get1("hos_name");
    }

    public static String getHospitalName() {
        return get1("hospitalName");
    }

    public static String getHospitalId(){
        return get1("hospitalId");
    }

    public static String getHospitalAddress(){
        return get1("hospitalAddress");
    }
}
