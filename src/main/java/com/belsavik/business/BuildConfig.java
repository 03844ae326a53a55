package com.belsavik.business;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.belsavik.business";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 145;
  public static final String VERSION_NAME = "1.4.5";
  public static final String BASE_URL = "http://app.service-one.example/";
  public static final String BASE_PROT = "oddpps/api/v3/";
  public static final String WX_URL = "http://vip.portal-two.example:7003/";
  public static final String K9_BASE_URL = "http://node1.gateway-three.example:8620/";
  public static final String K9_BASE_PROT = "K8Service/k8/";
  public static final int STATE = 1;
  public static final String UPDATE_URL = "http://version.service-one.example/version/checkVersion";
  public static final String MINE_CARD = "http://vip.site-four.example/h5/#/pages/mailing/mailing?empCode=";
  public static final String QUERY_ELECTRONIC_AREA = "http://www.site-four.example/site/appIndex";
  public static final String MINE_CARD_SOUTH = "http://mbr.gateway-three.example/m/#/pages/mailing/mailing?empCode=";
}
