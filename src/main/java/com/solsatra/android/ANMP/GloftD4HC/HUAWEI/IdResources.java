/*
 * Holds integer constants for Android view or item ids, one per field, named after their own
 * hexadecimal values. Every value shares the high bits 0x7f0a: package byte 0x7f, type byte 0x0a,
 * and a sixteen-bit entry index in the low half. Because the names are unique and each name equals
 * its value, no two fields hold the same number. The class has no behaviour, only static
 * compile-time constants and an empty constructor.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

// Generated resource ids; each name carries its own value.
public final class IdResources
{

    /**
     * Worked split: 0x7f0a0011 is package 0x7f, type 0x0a, entry 0x0011, which is 17. As static
     * final literals, these values are inlined into the classes that read them. Changing one here
     * means recompiling those users as well.
     */
    public static final int ID_7F0A0011 = 0x7f0a0011;
    public static final int ID_7F0A0012 = 0x7f0a0012;
    public static final int ID_7F0A000F = 0x7f0a000f;
    public static final int ID_7F0A0013 = 0x7f0a0013;
    public static final int ID_7F0A0015 = 0x7f0a0015;
    public static final int ID_7F0A0016 = 0x7f0a0016;
    public static final int ID_7F0A0014 = 0x7f0a0014;
    /**
     * 0x7f0a0000 is the smallest value in this class, with entry index zero. It appears well after
     * higher entries, so declaration order is not numeric order.
     */
    public static final int ID_7F0A0000 = 0x7f0a0000;
    public static final int ID_7F0A0003 = 0x7f0a0003;
    public static final int ID_7F0A0004 = 0x7f0a0004;
    public static final int ID_7F0A0005 = 0x7f0a0005;
    public static final int ID_7F0A0002 = 0x7f0a0002;
    public static final int ID_7F0A0001 = 0x7f0a0001;
    public static final int ID_7F0A002D = 0x7f0a002d;
    public static final int ID_7F0A0034 = 0x7f0a0034;
    public static final int ID_7F0A0035 = 0x7f0a0035;
    public static final int ID_7F0A0036 = 0x7f0a0036;
    public static final int ID_7F0A0031 = 0x7f0a0031;
    public static final int ID_7F0A003E = 0x7f0a003e;
    public static final int ID_7F0A002B = 0x7f0a002b;
    public static final int ID_7F0A0033 = 0x7f0a0033;
    public static final int ID_7F0A0029 = 0x7f0a0029;
    public static final int ID_7F0A0028 = 0x7f0a0028;
    public static final int ID_7F0A002C = 0x7f0a002c;
    public static final int ID_7F0A002A = 0x7f0a002a;
    public static final int ID_7F0A0027 = 0x7f0a0027;
    public static final int ID_7F0A0019 = 0x7f0a0019;
    public static final int ID_7F0A0050 = 0x7f0a0050;
    public static final int ID_7F0A0054 = 0x7f0a0054;
    public static final int ID_7F0A0046 = 0x7f0a0046;
    public static final int ID_7F0A0051 = 0x7f0a0051;
    public static final int ID_7F0A004B = 0x7f0a004b;
    public static final int ID_7F0A0047 = 0x7f0a0047;
    public static final int ID_7F0A007E = 0x7f0a007e;
    public static final int ID_7F0A007F = 0x7f0a007f;
    public static final int ID_7F0A005F = 0x7f0a005f;
    public static final int ID_7F0A0063 = 0x7f0a0063;
    public static final int ID_7F0A006E = 0x7f0a006e;
    public static final int ID_7F0A006F = 0x7f0a006f;
    public static final int ID_7F0A0070 = 0x7f0a0070;
    public static final int ID_7F0A0075 = 0x7f0a0075;
    public static final int ID_7F0A0076 = 0x7f0a0076;
    public static final int ID_7F0A0074 = 0x7f0a0074;
    public static final int ID_7F0A0077 = 0x7f0a0077;
    public static final int ID_7F0A0071 = 0x7f0a0071;
    public static final int ID_7F0A007A = 0x7f0a007a;
    public static final int ID_7F0A0067 = 0x7f0a0067;
    public static final int ID_7F0A0066 = 0x7f0a0066;
    public static final int ID_7F0A0068 = 0x7f0a0068;
    public static final int ID_7F0A0069 = 0x7f0a0069;
    public static final int ID_7F0A006A = 0x7f0a006a;
    public static final int ID_7F0A0061 = 0x7f0a0061;
    public static final int ID_7F0A0060 = 0x7f0a0060;
    public static final int ID_7F0A0040 = 0x7f0a0040;
    public static final int ID_7F0A0041 = 0x7f0a0041;
    public static final int ID_7F0A003F = 0x7f0a003f;
    public static final int ID_7F0A0042 = 0x7f0a0042;
    public static final int ID_7F0A0044 = 0x7f0a0044;
    public static final int ID_7F0A0043 = 0x7f0a0043;
    public static final int ID_7F0A0045 = 0x7f0a0045;
    public static final int ID_7F0A0037 = 0x7f0a0037;
    public static final int ID_7F0A002F = 0x7f0a002f;
    public static final int ID_7F0A002E = 0x7f0a002e;
    public static final int ID_7F0A0032 = 0x7f0a0032;
    public static final int ID_7F0A003B = 0x7f0a003b;
    public static final int ID_7F0A0039 = 0x7f0a0039;
    public static final int ID_7F0A003A = 0x7f0a003a;
    public static final int ID_7F0A0030 = 0x7f0a0030;
    public static final int ID_7F0A003D = 0x7f0a003d;
    public static final int ID_7F0A003C = 0x7f0a003c;
    public static final int ID_7F0A0048 = 0x7f0a0048;
    public static final int ID_7F0A004F = 0x7f0a004f;
    public static final int ID_7F0A004D = 0x7f0a004d;
    public static final int ID_7F0A004C = 0x7f0a004c;
    public static final int ID_7F0A0052 = 0x7f0a0052;
    public static final int ID_7F0A004E = 0x7f0a004e;
    public static final int ID_7F0A004A = 0x7f0a004a;
    public static final int ID_7F0A0049 = 0x7f0a0049;
    public static final int ID_7F0A0053 = 0x7f0a0053;
    public static final int ID_7F0A001A = 0x7f0a001a;
    public static final int ID_7F0A008B = 0x7f0a008b;
    public static final int ID_7F0A008C = 0x7f0a008c;
    public static final int ID_7F0A0079 = 0x7f0a0079;
    public static final int ID_7F0A006D = 0x7f0a006d;
    public static final int ID_7F0A006B = 0x7f0a006b;
    public static final int ID_7F0A006C = 0x7f0a006c;
    public static final int ID_7F0A005E = 0x7f0a005e;
    public static final int ID_7F0A005A = 0x7f0a005a;
    public static final int ID_7F0A005D = 0x7f0a005d;
    public static final int ID_7F0A005C = 0x7f0a005c;
    public static final int ID_7F0A005B = 0x7f0a005b;
    public static final int ID_7F0A0058 = 0x7f0a0058;
    public static final int ID_7F0A008F = 0x7f0a008f;
    public static final int ID_7F0A007B = 0x7f0a007b;
    public static final int ID_7F0A007D = 0x7f0a007d;
    public static final int ID_7F0A007C = 0x7f0a007c;
    public static final int ID_7F0A0073 = 0x7f0a0073;
    public static final int ID_7F0A0072 = 0x7f0a0072;
    public static final int ID_7F0A0038 = 0x7f0a0038;
    /**
     * From here the entries move into the 0x009x and 0x00ax range, still in mixed order, for
     * example 0x9b and then 0xae and then 0xad.
     */
    public static final int ID_7F0A009B = 0x7f0a009b;
    public static final int ID_7F0A00AE = 0x7f0a00ae;
    public static final int ID_7F0A00AD = 0x7f0a00ad;
    public static final int ID_7F0A00A6 = 0x7f0a00a6;
    public static final int ID_7F0A00A7 = 0x7f0a00a7;
    public static final int ID_7F0A00A5 = 0x7f0a00a5;
    public static final int ID_7F0A0099 = 0x7f0a0099;
    public static final int ID_7F0A0065 = 0x7f0a0065;
    public static final int ID_7F0A0064 = 0x7f0a0064;
    public static final int ID_7F0A0062 = 0x7f0a0062;
    public static final int ID_7F0A0084 = 0x7f0a0084;
    public static final int ID_7F0A0083 = 0x7f0a0083;
    public static final int ID_7F0A0093 = 0x7f0a0093;
    public static final int ID_7F0A0094 = 0x7f0a0094;
    public static final int ID_7F0A0080 = 0x7f0a0080;
    public static final int ID_7F0A0057 = 0x7f0a0057;
    public static final int ID_7F0A0088 = 0x7f0a0088;
    public static final int ID_7F0A0087 = 0x7f0a0087;
    public static final int ID_7F0A0086 = 0x7f0a0086;
    public static final int ID_7F0A0078 = 0x7f0a0078;
    public static final int ID_7F0A0085 = 0x7f0a0085;
    public static final int ID_7F0A008D = 0x7f0a008d;
    public static final int ID_7F0A0059 = 0x7f0a0059;
    public static final int ID_7F0A0055 = 0x7f0a0055;
    public static final int ID_7F0A0056 = 0x7f0a0056;
    public static final int ID_7F0A0082 = 0x7f0a0082;
    public static final int ID_7F0A008A = 0x7f0a008a;
    public static final int ID_7F0A0089 = 0x7f0a0089;
    public static final int ID_7F0A008E = 0x7f0a008e;
    public static final int ID_7F0A0081 = 0x7f0a0081;
    public static final int ID_7F0A0092 = 0x7f0a0092;
    public static final int ID_7F0A0090 = 0x7f0a0090;
    public static final int ID_7F0A0091 = 0x7f0a0091;
    public static final int ID_7F0A0022 = 0x7f0a0022;
    public static final int ID_7F0A00AB = 0x7f0a00ab;
    public static final int ID_7F0A00A9 = 0x7f0a00a9;
    public static final int ID_7F0A00AC = 0x7f0a00ac;
    public static final int ID_7F0A0095 = 0x7f0a0095;
    public static final int ID_7F0A0097 = 0x7f0a0097;
    public static final int ID_7F0A0096 = 0x7f0a0096;
    public static final int ID_7F0A0098 = 0x7f0a0098;
    public static final int ID_7F0A009D = 0x7f0a009d;
    public static final int ID_7F0A00A8 = 0x7f0a00a8;
    public static final int ID_7F0A009A = 0x7f0a009a;
    public static final int ID_7F0A00A4 = 0x7f0a00a4;
    public static final int ID_7F0A00A2 = 0x7f0a00a2;
    public static final int ID_7F0A00A3 = 0x7f0a00a3;
    public static final int ID_7F0A00A1 = 0x7f0a00a1;
    public static final int ID_7F0A00AA = 0x7f0a00aa;
    public static final int ID_7F0A009E = 0x7f0a009e;
    public static final int ID_7F0A009F = 0x7f0a009f;
    public static final int ID_7F0A00A0 = 0x7f0a00a0;
    public static final int ID_7F0A00AF = 0x7f0a00af;
    public static final int ID_7F0A009C = 0x7f0a009c;
    /**
     * 0x7f0a00b0 is the largest value in this class, so the entry indexes here lie between 0x0000
     * and 0x00b0.
     */
    public static final int ID_7F0A00B0 = 0x7f0a00b0;
    public static final int ID_7F0A0020 = 0x7f0a0020;
    public static final int ID_7F0A001D = 0x7f0a001d;
    public static final int ID_7F0A001E = 0x7f0a001e;
    public static final int ID_7F0A001F = 0x7f0a001f;
    public static final int ID_7F0A0023 = 0x7f0a0023;
    public static final int ID_7F0A0021 = 0x7f0a0021;
    public static final int ID_7F0A0026 = 0x7f0a0026;
    public static final int ID_7F0A0025 = 0x7f0a0025;
    public static final int ID_7F0A0024 = 0x7f0a0024;
    public static final int ID_7F0A001C = 0x7f0a001c;
    public static final int ID_7F0A001B = 0x7f0a001b;
    public static final int ID_7F0A0006 = 0x7f0a0006;
    public static final int ID_7F0A000C = 0x7f0a000c;
    public static final int ID_7F0A0009 = 0x7f0a0009;
    public static final int ID_7F0A000A = 0x7f0a000a;
    public static final int ID_7F0A000B = 0x7f0a000b;
    public static final int ID_7F0A0008 = 0x7f0a0008;
    public static final int ID_7F0A0007 = 0x7f0a0007;
    public static final int ID_7F0A0018 = 0x7f0a0018;
    public static final int ID_7F0A0017 = 0x7f0a0017;
    public static final int ID_7F0A000D = 0x7f0a000d;
    public static final int ID_7F0A000E = 0x7f0a000e;
    /**
     * The last field, entry 0x0010, fills a low index that the runs above skip. Do not treat the
     * end of the list as the end of the numeric range.
     */
    public static final int ID_7F0A0010 = 0x7f0a0010;

    /**
     * The constructor has an empty body and sets no state, since every member of the class is
     * static.
     */
    public IdResources()
    {
    }
}
