package com.belsavik.business;

/**
 * Permission name constants. Most carry the application id com.belsavik.business, which keeps them
 * separate from other apps' permissions.
 */
public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.belsavik.business.permission.JPUSH_MESSAGE";
    /**
     * Allows an application to receive push notifications from cloud.
     */
    public static final String C2D_MESSAGE = "com.belsavik.business.permission.C2D_MESSAGE";
    /**
     * Permission for Thirdpush message receive
     */
    public static final String MIPUSH_RECEIVE = "com.belsavik.business.permission.MIPUSH_RECEIVE";
    /**
     * Permission of GetuiService
     */
    public static final String business = "getui.permission.GetuiService.com.belsavik.business";
  }
}
