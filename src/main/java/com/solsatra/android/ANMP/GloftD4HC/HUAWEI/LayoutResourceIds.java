/*
 * Holds 98 layout resource ids as int constants, one for each entry index from 0 to 97, with no
 * methods or state. Each value is the base 2130903040 plus the index in its name, so together they
 * form one unbroken range. The groups are declared out of numeric order, which does not affect any
 * value. Each constant is a static final int with a constant initializer, so Java inlines it into
 * every class that reads it, and a changed value only reaches those classes once they are
 * recompiled.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

// Layout resource ids; each name ends in the entry index within the resource type.
public final class LayoutResourceIds {

	/**
	 * This group covers indices 26 through 51. For example, 2130903040 + 26 gives 2130903066 here,
	 * and 2130903040 + 51 gives 2130903091 at the end of the group.
	 */
	public final static int LAYOUT_ID_26 = 2130903066;
	public final static int LAYOUT_ID_27 = 2130903067;
	public final static int LAYOUT_ID_28 = 2130903068;
	public final static int LAYOUT_ID_29 = 2130903069;
	public final static int LAYOUT_ID_30 = 2130903070;
	public final static int LAYOUT_ID_31 = 2130903071;
	public final static int LAYOUT_ID_32 = 2130903072;
	public final static int LAYOUT_ID_33 = 2130903073;
	public final static int LAYOUT_ID_34 = 2130903074;
	public final static int LAYOUT_ID_35 = 2130903075;
	public final static int LAYOUT_ID_36 = 2130903076;
	public final static int LAYOUT_ID_37 = 2130903077;
	public final static int LAYOUT_ID_38 = 2130903078;
	public final static int LAYOUT_ID_39 = 2130903079;
	public final static int LAYOUT_ID_40 = 2130903080;
	public final static int LAYOUT_ID_41 = 2130903081;
	public final static int LAYOUT_ID_42 = 2130903082;
	public final static int LAYOUT_ID_43 = 2130903083;
	public final static int LAYOUT_ID_44 = 2130903084;
	public final static int LAYOUT_ID_45 = 2130903085;
	public final static int LAYOUT_ID_46 = 2130903086;
	public final static int LAYOUT_ID_47 = 2130903087;
	public final static int LAYOUT_ID_48 = 2130903088;
	public final static int LAYOUT_ID_49 = 2130903089;
	public final static int LAYOUT_ID_50 = 2130903090;
	public final static int LAYOUT_ID_51 = 2130903091;
	/**
	 * Index 0 is the base of the range. Every other constant equals this value plus its own index,
	 * so a value that breaks that sum no longer matches its name.
	 */
	public final static int LAYOUT_ID_0 = 2130903040;
	/**
	 * Indices 78 through 97 close the range. 2130903040 + 97 = 2130903137 is the largest value in
	 * the class.
	 */
	public final static int LAYOUT_ID_78 = 2130903118;
	public final static int LAYOUT_ID_79 = 2130903119;
	public final static int LAYOUT_ID_80 = 2130903120;
	public final static int LAYOUT_ID_81 = 2130903121;
	public final static int LAYOUT_ID_82 = 2130903122;
	public final static int LAYOUT_ID_83 = 2130903123;
	public final static int LAYOUT_ID_84 = 2130903124;
	public final static int LAYOUT_ID_85 = 2130903125;
	public final static int LAYOUT_ID_86 = 2130903126;
	public final static int LAYOUT_ID_87 = 2130903127;
	public final static int LAYOUT_ID_88 = 2130903128;
	public final static int LAYOUT_ID_89 = 2130903129;
	public final static int LAYOUT_ID_90 = 2130903130;
	public final static int LAYOUT_ID_91 = 2130903131;
	public final static int LAYOUT_ID_92 = 2130903132;
	public final static int LAYOUT_ID_93 = 2130903133;
	public final static int LAYOUT_ID_94 = 2130903134;
	public final static int LAYOUT_ID_95 = 2130903135;
	public final static int LAYOUT_ID_96 = 2130903136;
	public final static int LAYOUT_ID_97 = 2130903137;
	/**
	 * Indices 52 through 77 fill the gap between the 26–51 group and the 78–97 group, so no index
	 * from 0 to 97 is skipped or repeated. For example, index 52 gives 2130903092.
	 */
	public final static int LAYOUT_ID_52 = 2130903092;
	public final static int LAYOUT_ID_53 = 2130903093;
	public final static int LAYOUT_ID_54 = 2130903094;
	public final static int LAYOUT_ID_55 = 2130903095;
	public final static int LAYOUT_ID_56 = 2130903096;
	public final static int LAYOUT_ID_57 = 2130903097;
	public final static int LAYOUT_ID_58 = 2130903098;
	public final static int LAYOUT_ID_59 = 2130903099;
	public final static int LAYOUT_ID_60 = 2130903100;
	public final static int LAYOUT_ID_61 = 2130903101;
	public final static int LAYOUT_ID_62 = 2130903102;
	public final static int LAYOUT_ID_63 = 2130903103;
	public final static int LAYOUT_ID_64 = 2130903104;
	public final static int LAYOUT_ID_65 = 2130903105;
	public final static int LAYOUT_ID_66 = 2130903106;
	public final static int LAYOUT_ID_67 = 2130903107;
	public final static int LAYOUT_ID_68 = 2130903108;
	public final static int LAYOUT_ID_69 = 2130903109;
	public final static int LAYOUT_ID_70 = 2130903110;
	public final static int LAYOUT_ID_71 = 2130903111;
	public final static int LAYOUT_ID_72 = 2130903112;
	public final static int LAYOUT_ID_73 = 2130903113;
	public final static int LAYOUT_ID_74 = 2130903114;
	public final static int LAYOUT_ID_75 = 2130903115;
	public final static int LAYOUT_ID_76 = 2130903116;
	public final static int LAYOUT_ID_77 = 2130903117;
	/**
	 * Indices 1 through 25 come last in declaration order but sit just above the base, from
	 * 2130903041 to 2130903065. Each value comes only from its own initializer, so reordering the
	 * declarations changes nothing.
	 */
	public final static int LAYOUT_ID_1 = 2130903041;
	public final static int LAYOUT_ID_2 = 2130903042;
	public final static int LAYOUT_ID_3 = 2130903043;
	public final static int LAYOUT_ID_4 = 2130903044;
	public final static int LAYOUT_ID_5 = 2130903045;
	public final static int LAYOUT_ID_6 = 2130903046;
	public final static int LAYOUT_ID_7 = 2130903047;
	public final static int LAYOUT_ID_8 = 2130903048;
	public final static int LAYOUT_ID_9 = 2130903049;
	public final static int LAYOUT_ID_10 = 2130903050;
	public final static int LAYOUT_ID_11 = 2130903051;
	public final static int LAYOUT_ID_12 = 2130903052;
	public final static int LAYOUT_ID_13 = 2130903053;
	public final static int LAYOUT_ID_14 = 2130903054;
	public final static int LAYOUT_ID_15 = 2130903055;
	public final static int LAYOUT_ID_16 = 2130903056;
	public final static int LAYOUT_ID_17 = 2130903057;
	public final static int LAYOUT_ID_18 = 2130903058;
	public final static int LAYOUT_ID_19 = 2130903059;
	public final static int LAYOUT_ID_20 = 2130903060;
	public final static int LAYOUT_ID_21 = 2130903061;
	public final static int LAYOUT_ID_22 = 2130903062;
	public final static int LAYOUT_ID_23 = 2130903063;
	public final static int LAYOUT_ID_24 = 2130903064;
	/**
	 * LAYOUT_ID_25 = 2130903065 is one below LAYOUT_ID_26 = 2130903066, which joins this last
	 * group to the first one declared.
	 */
	public final static int LAYOUT_ID_25 = 2130903065;
}
