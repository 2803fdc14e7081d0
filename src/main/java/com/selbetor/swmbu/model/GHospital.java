/*
 * Hospital record with location and server address fields; being Serializable, it can be put into
 * an Intent or Bundle.
 */
package com.selbetor.swmbu.model;

import java.io.Serializable;

/**
 * 医院
 */
public class GHospital implements Serializable {
    public String id;
    public String name;
    public String address;
    public String province;
    public String city;
    public String gatewayAddress;
    public String serverAddressH5;
}
