/*
 * Integer codes used in SDKHelper's JSON results: Success, Failed and Cancel go in the code field,
 * and the rest identify the operation as opcode.
 */
package com.android.game.sq;

public class SDKConstant {

    public static int Success = 0;         //成功
    public static int Failed = 1;           //失败
    public static int Cancel = 2;           //取消

    /**
     * Init and Failed are both 1, so a value only has meaning together with the field it was read
     * from.
     */
    public static int Init = 1;             //初始化
    public static int Login = 2;
    public static int Logout = 3;
    public static int Pay = 4;
    public static int Exit = 5;
    public static int Extend = 6;
    public static int Switch = 7;                   //切换账号回调
}
