/*
 * Holds fixed tables of integer ids, each an int array, together with int positions that point
 * into those arrays. Every field is a blank static final that the single static block assigns when
 * the class is first initialized, and nothing in the class reads or changes them after that. Each
 * position constant joins the name of an array to an id, and its value is the index where that id
 * sits: attrs2130968926To2130968936_2130968932 is 5 because attrs2130968926To2130968936[5] is
 * 2130968932. Most arrays take their name from their first and last ids, or from their length.
 * Callers index an array with that array's own constants, so an array and its constants have to
 * change together.
 */
package app.attrs;

/**
 * Attribute id sets for styled views, and for each set the position of an attribute in it.
 * An index constant is named after its set, followed by the id of the attribute it points to.
 */
public final class AttrIds {
    /**
     * Position of 2130968782 in attrs16842804To2130969916. Entries 0 to 11 of that array hold
     * smaller ids, so this id lands at 12, and attrs16842804To2130969916[12] returns 2130968782.
     * The field has no initializer on its declaration, so Java does not treat it as a compile-time
     * constant. Other classes therefore read its value when they run instead of copying it in, and
     * a new value set in the static block reaches them without rebuilding them.
     */
    public static final int attrs16842804To2130969916_2130968782;
    /**
     * This is also 12, but it indexes a different array, attrs16842964To2130969965. There
     * 2130969176 comes after 16842964, the four ids 16843191 to 16843194, 16843237 and six ids
     * starting at 2130968668. Two constants that share a value are not interchangeable in general.
     * Each one is valid only for the array named at the front of its own name.
     */
    public static final int attrs16842964To2130969965_2130969176;
    /**
     * Index 7 of the eleven-entry attrs16843015To2130970021. The constants for that array cover
     * every slot except 5, which holds 2130968743, so no named position exists here for that
     * entry. Adding or removing an id before slot 7 would shift this value and all the later ones.
     */
    public static final int attrs16843015To2130970021_2130968779;
    /**
     * Index 6 of attrs16842901To2130969911, which is the first slot after the six small ids that
     * open the array (16842901 to 16842907, with 16842905 absent). The value counts array slots,
     * not the distance between ids. 16843105 minus 16842901 is 204, yet the position is 6.
     */
    public static final int attrs16842901To2130969911_16843105;
    /**
     * Index 42 of attrs16842766To2130969815, the 74-entry set. Its constants run from 0 to 73 but
     * skip 62 and 63, which hold 2130969725 and 2130969733. Callers of that array have no named
     * position for those two ids.
     */
    public static final int attrs16842766To2130969815_2130969060;
    public static final int attrs16842804To2130969916_2130968783;
    /**
     * Slot 0 of the two-entry attrs2130968691To2130968692, whose second id is at 1 two lines
     * below. Do not mix it up with attrs2130968691_2130968691 further down. That one indexes the
     * separate one-entry array attrs2130968691 and also holds 0, but it belongs to a different
     * array.
     */
    public static final int attrs2130968691To2130968692_2130968691;
    public static final int attrs16842964To2130969965_2130969177;
    public static final int attrs16843015To2130970021_2130969048;
    public static final int attrs16842901To2130969911_16843106;
    public static final int attrs16842766To2130969815_2130969155;
    public static final int attrs16842804To2130969916_2130968785;
    public static final int attrs2130968691To2130968692_2130968692;
    public static final int attrs16842964To2130969965_2130969179;
    public static final int attrs16843015To2130970021_2130969055;
    /**
     * Single-entry arrays such as attrs2130968698 have only one slot, so their constants can only
     * be 0. Reading index 1 or higher from them throws ArrayIndexOutOfBoundsException.
     */
    public static final int attrs2130968698_2130968698;
    public static final int attrs16842901To2130969911_16843107;
    public static final int attrs16842766To2130969815_2130969156;
    public static final int attrs16842804To2130969916_2130968786;
    public static final int attrs16842964To2130969965_2130969180;
    /**
     * Last slot of attrs16843015To2130970021. Where an array's name ends with the id stored at its
     * last index, a constant for that id holds the length minus one. Here 11 entries give 10, and
     * attrs16842804To2130969916_2130969916 likewise gives 41 for 42 entries.
     */
    public static final int attrs16843015To2130970021_2130970021;
    public static final int attrs16842901To2130969911_16843108;
    public static final int attrs16842766To2130969815_2130969157;
    public static final int attrs16842804To2130969916_2130968787;
    /**
     * Index 16 in attrs16842964To2130969965. The next constant for that array, the one for
     * 2130969800, is 19, not 17. Slots 17 and 18 hold 2130969725 and 2130969733, and neither has a
     * constant of its own.
     */
    public static final int attrs16842964To2130969965_2130969669;
    public static final int attrs16842901To2130969911_16843692;
    public static final int attrs16842766To2130969815_2130969158;
    public static final int attrs16842804To2130969916_2130968788;
    public static final int attrs2130968691_2130968691;
    /**
     * 19, because 2130969725 and 2130969733 fill slots 17 and 18 of attrs16842964To2130969965
     * between 2130969669 at 16 and this id.
     */
    public static final int attrs16842964To2130969965_2130969800;
    /**
     * 12, not 11. In attrs16842901To2130969911, 16844165 occupies slot 11 between 16843692 at 10
     * and 2130969132, and it has no constant.
     */
    public static final int attrs16842901To2130969911_2130969132;
    public static final int attrs16842766To2130969815_2130969164;
    public static final int attrs16842804To2130969916_2130968789;
    public static final int attrs16842964To2130969965_2130969801;
    /**
     * First of ten constants that name every slot of attrs2130968926To2130968936. That array
     * leaves out 2130968931, so the ids from 2130968932 to 2130968936 sit one slot lower than
     * their distance from the first id. For example, 2130968932 is 6 past 2130968926 but lives at
     * index 5.
     */
    public static final int attrs2130968926To2130968936_2130968926;
    public static final int attrs16842901To2130969911_2130969856;
    public static final int attrs16842766To2130969815_2130969165;
    public static final int attrs16842804To2130969916_2130968790;
    public static final int attrs16842964To2130969965_2130969965;
    /**
     * The two ids of attrs2130968743To2130970021 are also entries 5 and 10 of
     * attrs16843015To2130970021. Here they sit at 0 and 1, so a constant from one of these arrays
     * gives the wrong entry when used on the other.
     */
    public static final int attrs2130968743To2130970021_2130968743;
    public static final int attrs2130968926To2130968936_2130968927;
    public static final int attrs16842766To2130969815_2130969166;
    public static final int attrs16842804To2130969916_2130968791;
    public static final int attrs2130968743To2130970021_2130970021;
    public static final int attrs2130968926To2130968936_2130968928;
    public static final int attrs2130969906_2130969906;
    public static final int attrs16842766To2130969815_2130969167;
    public static final int attrs16842804To2130969916_2130968796;
    /**
     * Slot 0 of the four-entry attrs16842766To2130969760. The same id also opens
     * attrs16842766To2130969815, whose constant attrs16842766To2130969815_16842766 is 0 as well.
     * The two values agree only because both arrays begin with this id.
     */
    public static final int attrs16842766To2130969760_16842766;
    public static final int attrs2130968926To2130968936_2130968929;
    public static final int attrs16842766To2130969815_2130969602;
    /**
     * attrs16843039To2130969737 has 24 entries, and its constants cover slots 0 to 21 and slot 23.
     * Slot 22, which holds 2130969733, is the only one without a name.
     */
    public static final int attrs16843039To2130969737_16843039;
    public static final int attrs16842804To2130969916_2130968797;
    public static final int attrs16843017To2130969145_16843017;
    public static final int attrs16842766To2130969760_2130968770;
    /**
     * 2130969725 sits at 0 in this two-entry set. The same id is at 17 in
     * attrs16842964To2130969965, 21 in attrs16843039To2130969737, 37 in attrs16842804To2130969916
     * and 8 in attrs16843039To2130969733Of10. Always pick the constant whose prefix names the
     * array actually being read.
     */
    public static final int attrs2130969725To2130969733_2130969725;
    public static final int attrs2130968926To2130968936_2130968930;
    public static final int attrs16842766To2130969815_16842766;
    public static final int attrs16842766To2130969815_2130969603;
    public static final int attrs16843039To2130969737_16843040;
    public static final int attrs16842804To2130969916_2130968798;
    public static final int attrs16843017To2130969145_16843264;
    public static final int attrs16842766To2130969760_2130969704;
    public static final int attrs2130969725To2130969733_2130969733;
    public static final int attrs2130968926To2130968936_2130968932;
    public static final int attrs16842766To2130969815_16842906;
    public static final int attrs16842766To2130969815_2130969604;
    public static final int attrs16843039To2130969737_16843840;
    public static final int attrs16842804To2130969916_2130968800;
    public static final int attrs16843017To2130969145_2130969145;
    public static final int attrs16842766To2130969760_2130969760;
    public static final int attrs2130968926To2130968936_2130968933;
    public static final int attrs16842766To2130969815_16843039;
    public static final int attrs16842766To2130969815_2130969605;
    public static final int attrs16843039To2130969737_2130968668;
    public static final int attrs16842804To2130969916_2130968816;
    public static final int attrs2130968926To2130968936_2130968934;
    public static final int attrs16842766To2130969815_16843071;
    public static final int attrs16842766To2130969815_2130969606;
    public static final int attrs16843039To2130969737_2130968693;
    public static final int attrs16842804To2130969916_2130968817;
    /**
     * attrs16843277To2130970053 has constants for slots 1 to 5 and 7 to 10 only. Slot 0 holds
     * 16843277 and slot 6 holds 2130969575, and neither is named. As a check, 2130969652 comes
     * right after 2130969575, so its constant below is 7 rather than 6.
     */
    public static final int attrs16843277To2130970053_2130968668;
    /**
     * attrs16843958To2130969360 and attrs16842804To2130969360 share their last two ids, 16844159
     * and 2130969360, at slots 1 and 2. Their constants for those ids therefore have equal values,
     * and only slot 0 differs in content between the two arrays.
     */
    public static final int attrs16843958To2130969360_16843958;
    public static final int attrs2130968926To2130968936_2130968935;
    public static final int attrs16842766To2130969815_16843088;
    public static final int attrs16842766To2130969815_2130969625;
    public static final int attrs16843039To2130969737_2130968694;
    public static final int attrs16842804To2130969916_2130968818;
    public static final int attrs16843277To2130970053_2130968979;
    public static final int attrs16843958To2130969360_16844159;
    public static final int attrs2130968926To2130968936_2130968936;
    public static final int attrs16842766To2130969815_16843095;
    public static final int attrs16842766To2130969815_2130969626;
    public static final int attrs16843039To2130969737_2130968695;
    public static final int attrs16842804To2130969916_2130968819;
    public static final int attrs16843277To2130970053_2130968980;
    public static final int attrs16843958To2130969360_2130969360;
    public static final int attrs16842766To2130969815_16843098;
    public static final int attrs16842766To2130969815_2130969627;
    public static final int attrs16843039To2130969737_2130968696;
    public static final int attrs16842804To2130969916_2130968820;
    public static final int attrs16843277To2130970053_2130968981;
    public static final int attrs16842766To2130969815_2130968716;
    public static final int attrs16842766To2130969815_2130969634;
    public static final int attrs16843039To2130969737_2130968697;
    public static final int attrs16842804To2130969916_2130968821;
    public static final int attrs16843277To2130970053_2130968982;
    public static final int attrs16842804To2130969360_16842804;
    /**
     * The Of8 suffix tells this eight-entry set apart from attrs16843039To2130969733Of10, which
     * has the same first and last ids. The Of8 set has constants only for slots 2 to 6. Its first
     * three entries match attrs16843039To2130969737, so 16843840 is at 2 in both arrays.
     */
    public static final int attrs16843039To2130969733Of8_16843840;
    public static final int attrs16842766To2130969815_2130968717;
    public static final int attrs16842766To2130969815_2130969635;
    public static final int attrs16843039To2130969737_2130968699;
    public static final int attrs16842804To2130969916_2130968822;
    public static final int attrs16843277To2130970053_2130969652;
    public static final int attrs16842804To2130969360_16844159;
    public static final int attrs16843039To2130969733Of8_2130968668;
    public static final int attrs16842766To2130969815_2130968718;
    public static final int attrs16842766To2130969815_2130969636;
    public static final int attrs16843039To2130969737_2130968700;
    public static final int attrs16842804To2130969916_2130969047;
    public static final int attrs16843277To2130970053_2130970051;
    public static final int attrs16842804To2130969360_2130969360;
    public static final int attrs16843039To2130969733Of8_2130968693;
    public static final int attrs16842766To2130969815_2130968719;
    public static final int attrs16842766To2130969815_2130969779;
    public static final int attrs16843039To2130969737_2130968701;
    public static final int attrs16842804To2130969916_2130969160;
    public static final int attrs16843277To2130970053_2130970052;
    /**
     * 2130968925 is the only id of the Of8 set that appears in neither attrs16843039To2130969737
     * nor the Of10 set. It sits at 5, after 2130968668 at 3 and 2130968693 at 4.
     */
    public static final int attrs16843039To2130969733Of8_2130968925;
    public static final int attrs16842766To2130969815_2130968720;
    public static final int attrs16842766To2130969815_2130969780;
    public static final int attrs16843039To2130969737_2130968702;
    public static final int attrs16842804To2130969916_2130969174;
    public static final int attrs16843277To2130970053_2130970053;
    public static final int attrs16843039To2130969733Of8_2130969725;
    public static final int attrs16842766To2130969815_2130968721;
    public static final int attrs16842766To2130969815_2130969781;
    public static final int attrs16843039To2130969737_2130969148;
    public static final int attrs16842804To2130969916_2130969178;
    /**
     * Five constants, 0 to 4, name every slot of attrs2130969379To2130969951. For example,
     * 2130969809 is at 3, after 2130969379, 2130969381 and 2130969569.
     */
    public static final int attrs2130969379To2130969951_2130969379;
    public static final int attrs16842766To2130969815_2130968722;
    public static final int attrs16842766To2130969815_2130969782;
    public static final int attrs16843039To2130969737_2130969383;
    public static final int attrs16842804To2130969916_2130969669;
    /**
     * attrs16843191To2130969260 opens with the same four ids that follow 16842964 in
     * attrs16842964To2130969965. There they sit one slot further on, so 16843192 is 1 in this
     * array and 2 in that one.
     */
    public static final int attrs16843191To2130969260_16843191;
    public static final int attrs2130969379To2130969951_2130969381;
    public static final int attrs16842766To2130969815_2130968723;
    public static final int attrs16842766To2130969815_2130969783;
    public static final int attrs16843039To2130969737_2130969384;
    public static final int attrs16842804To2130969916_2130969725;
    public static final int attrs16843191To2130969260_16843192;
    public static final int attrs2130969379To2130969951_2130969569;
    public static final int attrs16842766To2130969815_2130968724;
    public static final int attrs16842766To2130969815_2130969784;
    public static final int attrs16843039To2130969737_2130969385;
    public static final int attrs16842804To2130969916_2130969746;
    public static final int attrs16843191To2130969260_16843193;
    public static final int attrs2130969379To2130969951_2130969809;
    /**
     * Ten constants, 0 to 9, name every slot of attrs16843039To2130969733Of10. Its ids 2130968668
     * and 2130968669 are at 4 and 5, while attrs16842964To2130969965 holds the same pair at 6 and
     * 7.
     */
    public static final int attrs16843039To2130969733Of10_16843039;
    public static final int attrs16842766To2130969815_2130968725;
    public static final int attrs16842766To2130969815_2130969785;
    public static final int attrs16843039To2130969737_2130969591;
    public static final int attrs16842804To2130969916_2130969901;
    public static final int attrs16843191To2130969260_16843194;
    public static final int attrs2130969379To2130969951_2130969951;
    public static final int attrs16843039To2130969733Of10_2130968612;
    public static final int attrs16842766To2130969815_2130968726;
    public static final int attrs16842766To2130969815_2130969813;
    public static final int attrs16843039To2130969737_2130969593;
    public static final int attrs16842804To2130969916_2130969916;
    public static final int attrs16843191To2130969260_2130969234;
    public static final int attrs16843039To2130969733Of10_2130968635;
    public static final int attrs16842766To2130969815_2130968937;
    public static final int attrs16842766To2130969815_2130969814;
    public static final int attrs16843039To2130969737_2130969594;
    public static final int attrs16843191To2130969260_2130969246;
    public static final int attrs16843039To2130969733Of10_2130968665;
    public static final int attrs16842766To2130969815_2130968938;
    public static final int attrs16842766To2130969815_2130969815;
    public static final int attrs16843039To2130969737_2130969598;
    public static final int attrs16843191To2130969260_2130969247;
    public static final int attrs16843039To2130969733Of10_2130968668;
    public static final int attrs16842766To2130969815_2130968939;
    public static final int attrs16843039To2130969737_2130969725;
    public static final int attrs16843191To2130969260_2130969254;
    public static final int attrs16843039To2130969733Of10_2130968669;
    public static final int attrs16842766To2130969815_2130968940;
    /**
     * All three slots of attrs16842804To2130969046 have constants, 0 to 2 in array order, with
     * 2130969045 at 1 and 2130969046 at 2.
     */
    public static final int attrs16842804To2130969046_16842804;
    public static final int attrs16843039To2130969737_2130969737;
    public static final int attrs2130968812To2130968815_2130968812;
    /**
     * Seven constants name slots 0 to 6 of attrs16843296To2130969757 in order. 16843916 is at 1,
     * and the run from 2130969754 to 2130969757 fills slots 3 to 6.
     */
    public static final int attrs16843296To2130969757_16843296;
    public static final int attrs16843191To2130969260_2130969255;
    public static final int attrs16843039To2130969733Of10_2130969031;
    public static final int attrs16842766To2130969815_2130968941;
    public static final int attrs16842804To2130969046_2130969045;
    public static final int attrs2130968812To2130968815_2130968815;
    public static final int attrs16843296To2130969757_16843916;
    public static final int attrs16843191To2130969260_2130969260;
    public static final int attrs16843039To2130969733Of10_2130969434;
    public static final int attrs16842766To2130969815_2130968942;
    public static final int attrs16842804To2130969046_2130969046;
    public static final int attrs16843296To2130969757_2130969023;
    public static final int attrs16843039To2130969733Of10_2130969725;
    public static final int attrs16842766To2130969815_2130968961;
    /**
     * 2130969414 sits at 1 in attrs2130968813To2130969705. It is also the only entry of
     * attrs2130969414, where its constant attrs2130969414_2130969414 is 0.
     */
    public static final int attrs2130968813To2130969705_2130968813;
    public static final int attrs16843296To2130969757_2130969754;
    /**
     * attrs16843237To2130969801 has thirteen entries, with constants for slots 0 to 7 and for 11
     * and 12. Slots 8 to 10 hold 2130969725, 2130969733 and 2130969789 without names. That is why
     * 2130969800 gets 11 and not 8.
     */
    public static final int attrs16843237To2130969801_16843237;
    public static final int attrs16843039To2130969733Of10_2130969733;
    public static final int attrs16842766To2130969815_2130968962;
    /**
     * The only constant for attrs16843071To2130968920. 2130968746 is that array's fourth entry,
     * after 16843071, 16843072 and 2130968745, hence 3. The other twelve of its thirteen slots
     * have no named position.
     */
    public static final int attrs16843071To2130968920_2130968746;
    public static final int attrs2130968813To2130969705_2130969414;
    public static final int attrs16843296To2130969757_2130969755;
    public static final int attrs16843237To2130969801_2130968748;
    public static final int attrs16842766To2130969815_2130969037;
    /**
     * Unlike the others, these constants take the array's descriptive name, nineAttrSet, but they
     * follow the same rule. The nine of them, 0 to 8, match nineAttrSet slot by slot.
     */
    public static final int nineAttrSet_16842964;
    public static final int attrs2130968813To2130969705_2130969705;
    public static final int attrs16843296To2130969757_2130969756;
    public static final int attrs16843237To2130969801_2130968772;
    public static final int attrs16842766To2130969815_2130969038;
    public static final int nineAttrSet_16843919;
    /**
     * Only the first of the eleven slots of attrs2130968753To2130968763 has a named position. The
     * ids there run from 2130968753 to 2130968763 with no gaps.
     */
    public static final int attrs2130968753To2130968763_2130968753;
    public static final int attrs16843296To2130969757_2130969757;
    public static final int attrs16843237To2130969801_2130968774;
    public static final int attrs16842766To2130969815_2130969039;
    public static final int nineAttrSet_16844096;
    public static final int attrs16843237To2130969801_2130968775;
    public static final int attrs16842766To2130969815_2130969040;
    public static final int nineAttrSet_2130969031;
    public static final int attrs16842964To2130969965_16842964;
    public static final int attrs16843237To2130969801_2130968776;
    public static final int attrs16842766To2130969815_2130969041;
    public static final int nineAttrSet_2130969059;
    /**
     * In the 42-entry attrs16842804To2130969916, slot 2 (holding 16842904) and slot 38 (holding
     * 2130969733) have no constant. So after 16842901 at 1, the next named id, 16842923, is at 3.
     */
    public static final int attrs16842804To2130969916_16842804;
    public static final int attrs16842964To2130969965_16843191;
    public static final int attrs16843237To2130969801_2130968777;
    public static final int attrs16842766To2130969815_2130969042;
    public static final int nineAttrSet_2130969356;
    public static final int attrs16842804To2130969916_16842901;
    public static final int attrs16842964To2130969965_16843192;
    public static final int attrs16843237To2130969801_2130969669;
    public static final int attrs16842766To2130969815_2130969043;
    public static final int nineAttrSet_2130969357;
    public static final int attrs16842804To2130969916_16842923;
    public static final int attrs16842964To2130969965_16843193;
    public static final int attrs16843237To2130969801_2130969800;
    public static final int attrs16842766To2130969815_2130969044;
    public static final int nineAttrSet_2130969358;
    public static final int attrs16842804To2130969916_16843039;
    public static final int attrs16842964To2130969965_16843194;
    public static final int attrs16843237To2130969801_2130969801;
    public static final int attrs16842766To2130969815_2130969049;
    public static final int nineAttrSet_2130969796;
    public static final int attrs16842804To2130969916_16843087;
    public static final int attrs16842964To2130969965_16843237;
    public static final int attrs16842766To2130969815_2130969050;
    public static final int attrs16842804To2130969916_16843237;
    public static final int attrs16842964To2130969965_2130968668;
    public static final int attrs16843015To2130970021_16843015;
    public static final int attrs16842901To2130969911_16842901;
    public static final int attrs16842766To2130969815_2130969051;
    public static final int attrs16842804To2130969916_2130968772;
    public static final int attrs16842964To2130969965_2130968669;
    public static final int attrs16843015To2130970021_2130968733;
    public static final int attrs2130969414_2130969414;
    public static final int attrs16842901To2130969911_16842902;
    public static final int attrs16842766To2130969815_2130969052;
    /**
     * The three consecutive ids 2130969351 to 2130969353 fill attrs2130969351To2130969353 with no
     * gap. Here position equals id minus the first id, so 2130969353 is at 2.
     */
    public static final int attrs2130969351To2130969353_2130969351;
    public static final int attrs16842804To2130969916_2130968773;
    public static final int attrs16842964To2130969965_2130968931;
    public static final int attrs16843015To2130970021_2130968735;
    public static final int attrs16842901To2130969911_16842903;
    public static final int attrs16842766To2130969815_2130969053;
    public static final int attrs2130969351To2130969353_2130969352;
    public static final int attrs16842804To2130969916_2130968777;
    public static final int attrs16842964To2130969965_2130969031;
    public static final int attrs16843015To2130970021_2130968737;
    public static final int attrs16842901To2130969911_16842904;
    public static final int attrs16842766To2130969815_2130969054;
    public static final int attrs2130969351To2130969353_2130969353;
    public static final int attrs16842804To2130969916_2130968778;
    public static final int attrs16842964To2130969965_2130969173;
    public static final int attrs16843015To2130970021_2130968738;
    public static final int attrs16842901To2130969911_16842906;
    public static final int attrs16842766To2130969815_2130969056;
    public static final int attrs16842804To2130969916_2130968781;
    public static final int attrs16842964To2130969965_2130969175;
    public static final int attrs16843015To2130970021_2130968764;
    /**
     * Only slot 0 of the twelve-entry attrs16842948To2130969777 is named.
     */
    public static final int attrs16842948To2130969777_16842948;
    public static final int attrs16842901To2130969911_16842907;
    public static final int attrs16842766To2130969815_2130969057;
    /**
     * 29 ids in rising order. Unlike the first-and-last names, this name gives no hint of its
     * contents. shortAttrSet also starts with 2130968658 and 2130968666, and three of its six ids,
     * 2130969154, 2130969812 and 2130969964, appear here too.
     */
    public static final int[] mainAttrSet;
    /**
     * One-entry sets. singleAttrSet holds 16842931 and singleAttrSetB holds 16843071, so index 0
     * is their only valid position.
     */
    public static final int[] singleAttrSet;
    public static final int[] singleAttrSetB;
    /**
     * emptyAttrSet and emptyAttrSetZ each get their own new int[0]. Both have length 0, yet they
     * are distinct objects, so == between them is false, and any index on either throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] emptyAttrSet;
    /**
     * final on an array field only stops the field from being given another array; it does not
     * freeze the elements. Every reader of these fields shares the same instance and sees its
     * current contents.
     */
    public static final int[] shortAttrSet;
    public static final int[] pairAttrSet;
    /**
     * eightAttrSet, sixAttrSet, fourAttrSet and twoAttrSet are named for their lengths, holding 8,
     * 6, 4 and 2 ids. nineAttrSet is the only one of these with position constants.
     */
    public static final int[] eightAttrSet;
    /**
     * sixAttrSet holds the same six ids, in the same order, as attrs16843036To16843533. They are
     * still two separate arrays, so == between them is false.
     */
    public static final int[] sixAttrSet;
    /**
     * twoAttrSet ends with 16843161, which is also the first entry of fourAttrSet and the only
     * entry of attrs16843161.
     */
    public static final int[] twoAttrSet;
    public static final int[] fourAttrSet;
    public static final int[] nineAttrSet;
    /**
     * Four ids, not seven. The name gives only the first and last id, and 2130969789 to 2130969791
     * are not in the array.
     */
    public static final int[] attrs2130969787To2130969793;
    public static final int[] attrs2130969351To2130969353;
    public static final int[] emptyAttrSetZ;
    public static final int[] attrs16843033To2130969948;
    public static final int[] attrs16843074To2130969943;
    public static final int[] attrs16842804To16843667;
    public static final int[] attrs16842804To2130969911;
    public static final int[] attrs16842839To2130970050;
    public static final int[] attrs2130968642To2130970025;
    public static final int[] attrs16843065To2130969989;
    public static final int[] attrs2130968619To2130969665;
    public static final int[] attrs16843072To2130969733;
    public static final int[] attrs16843039To2130969737;
    public static final int[] attrs2130968627;
    public static final int[] attrs2130969650To2130969736;
    public static final int[] attrs16843071To2130968920;
    public static final int[] attrs2130968753To2130968763;
    public static final int[] attrs16843016To2130968768;
    /**
     * The array indexed by the attrs16842804To2130969916_ constants. Its assignment in the static
     * block fixes the slot each of them refers to.
     */
    public static final int[] attrs16842804To2130969916;
    public static final int[] attrs2130968771To2130969760;
    public static final int[] attrs2130969194To2130969197;
    public static final int[] attrs2130968812To2130968815;
    public static final int[] attrs2130968813To2130969705;
    public static final int[] attrs2130968827To2130969966;
    public static final int[] attrs2130969281To2130969282;
    public static final int[] attrs16843173To2130969266;
    public static final int[] attrs16843015To2130968744;
    public static final int[] attrs16842948To2130970032;
    public static final int[] attrs16842948To2130969355;
    public static final int[] attrs2130968906To2130969628;
    public static final int[] attrs16842948To2130969996;
    public static final int[] attrs2130969265To2130969795;
    public static final int[] attrs16842931To2130969343;
    public static final int[] attrs2130968641To2130969448;
    public static final int[] attrs2130968639To2130969922;
    public static final int[] attrs2130969031;
    public static final int[] attrs2130968826To2130969750;
    public static final int[] attrs2130968691To2130968692;
    public static final int[] attrs16842766To2130970019;
    public static final int[] attrs2130968691;
    public static final int[] attrs2130969253To2130969361;
    public static final int[] attrs2130969133To2130969139;
    public static final int[] attrs16844082To2130970001;
    public static final int[] attrs16843017To2130969145;
    /**
     * These two arrays share their first and last ids, so the suffix gives their lengths. The
     * three-entry one adds 16842960 between 16842755 and 16842961.
     */
    public static final int[] attrs16842755To16842961Of3;
    public static final int[] attrs16842755To16842961Of2;
    public static final int[] attrs16843165To16844051;
    public static final int[] attrs16843173To16844052;
    public static final int[] attrs2130968630To2130970034;
    public static final int[] attrs2130969383To2130969598;
    public static final int[] attrs16843551To2130969996;
    public static final int[] attrs16843551To2130970040;
    public static final int[] attrs2130968963To2130969994;
    public static final int[] attrs16843551To2130970039;
    public static final int[] attrs2130969146To2130970031;
    public static final int[] attrs16842948To2130969453;
    public static final int[] attrs16842927To2130969744;
    public static final int[] attrs16842931To16843137;
    public static final int[] attrs2130969191To2130969988;
    public static final int[] attrs16843436To16843437;
    public static final int[] attrs2130968661To2130968668;
    public static final int[] attrs2130969386To2130969391;
    public static final int[] attrs16843296To2130969757;
    public static final int[] attrs16842964To2130969965;
    public static final int[] attrs16842766To2130969760;
    public static final int[] attrs16843277To2130970053;
    public static final int[] attrs16843191To2130969260;
    public static final int[] attrs16843237To2130969801;
    public static final int[] attrs16843015To2130970021;
    public static final int[] attrs2130969790To2130969791;
    public static final int[] attrs2130968996To2130969272;
    public static final int[] attrs2130968743To2130970021;
    public static final int[] attrs2130969725To2130969733;
    public static final int[] attrs2130969926To2130969985;
    public static final int[] attrs16843958To2130969360;
    public static final int[] attrs16842804To2130969360;
    public static final int[] attrs2130968668To2130969264;
    public static final int[] attrs2130969379To2130969951;
    public static final int[] attrs16842766To16843232;
    public static final int[] attrs16842754To2130969973;
    public static final int[] attrs16842926To2130969802;
    public static final int[] attrs2130969454To2130969459;
    public static final int[] attrs2130968631To2130969994;
    public static final int[] attrs2130969580To2130969583;
    public static final int[] attrs2130968637To2130969747;
    public static final int[] attrs2130968983To2130969275;
    public static final int[] attrs2130969852To2130969854;
    public static final int[] attrs16843093To2130969725;
    public static final int[] attrs2130968614To2130969445;
    public static final int[] attrs2130969153To2130969733;
    public static final int[] attrs16842931To2130969974;
    public static final int[] attrs2130968811To2130969851;
    public static final int[] attrs2130968643To2130969977;
    public static final int[] attrs16843126To2130969586;
    public static final int[] attrs2130969786;
    public static final int[] attrs16842972To2130970032;
    public static final int[] attrs2130969414;
    public static final int[] attrs2130969451To2130970022;
    public static final int[] attrs2130969590To2130969597;
    public static final int[] attrs16842948To2130969777;
    public static final int[] attrs2130969226;
    public static final int[] attrs2130968698;
    public static final int[] attrs16842804To2130969949;
    public static final int[] attrs16842804To2130970033;
    public static final int[] attrs2130968926To2130968936;
    public static final int[] attrs2130968914To2130969801;
    /**
     * Of8 and Of10 tell apart two arrays that both run from 16843039 to 2130969733. One has eight
     * entries and the other ten, and their contents differ after slot 0.
     */
    public static final int[] attrs16843039To2130969733Of8;
    public static final int[] attrs16842766To2130969988;
    public static final int[] attrs2130969763To2130969765;
    public static final int[] attrs16843039To2130969733Of10;
    public static final int[] attrs16842930To2130969632;
    public static final int[] attrs16842960To2130968905;
    public static final int[] attrs16843036To16843533;
    public static final int[] attrs16843161;
    public static final int[] attrs2130968987;
    public static final int[] attrs16843044To2130969991;
    public static final int[] attrs2130970021;
    public static final int[] attrs16842754To16843087;
    public static final int[] attrs2130969822To2130969850;
    public static final int[] attrs16842901To2130969911;
    public static final int[] attrs2130969906;
    public static final int[] attrs16842766To2130969815;
    public static final int[] attrs16842804To2130969046;
    public static final int[] attrs16842927To2130969962;
    public static final int[] attrs16842804To2130969745;
    public static final int[] attrs16843552To2130969992;
    public static final int[] attrs16842960To2130969995;
    public static final int[] attrs2130968905To2130969664;
    public static final int[] attrs16842752To2130969921;
    public static final int[] attrs16842964To2130968669;
    public static final int[] attrs16842948;
    public static final int[] attrs16842960To16842995;

    static {
        // Java requires each blank static final field to be assigned exactly once here. Leaving
        // one out or assigning it twice stops the class from compiling. The order of the
        // assignments is free because no value is computed from another. The block runs once, when
        // the class is first initialized.
        attrs16842804To2130969916_2130968782 = 12;
        attrs16842964To2130969965_2130969176 = 12;
        attrs16843015To2130970021_2130968779 = 7;
        attrs16842901To2130969911_16843105 = 6;
        attrs16842766To2130969815_2130969060 = 42;
        attrs16842804To2130969916_2130968783 = 13;
        attrs2130968691To2130968692_2130968691 = 0;
        attrs16842964To2130969965_2130969177 = 13;
        attrs16843015To2130970021_2130969048 = 8;
        attrs16842901To2130969911_16843106 = 7;
        attrs16842766To2130969815_2130969155 = 43;
        attrs16842804To2130969916_2130968785 = 14;
        attrs2130968691To2130968692_2130968692 = 1;
        attrs16842964To2130969965_2130969179 = 14;
        attrs16843015To2130970021_2130969055 = 9;
        attrs2130968698_2130968698 = 0;
        attrs16842901To2130969911_16843107 = 8;
        attrs16842766To2130969815_2130969156 = 44;
        attrs16842804To2130969916_2130968786 = 15;
        attrs16842964To2130969965_2130969180 = 15;
        attrs16843015To2130970021_2130970021 = 10;
        attrs16842901To2130969911_16843108 = 9;
        attrs16842766To2130969815_2130969157 = 45;
        attrs16842804To2130969916_2130968787 = 16;
        attrs16842964To2130969965_2130969669 = 16;
        attrs16842901To2130969911_16843692 = 10;
        attrs16842766To2130969815_2130969158 = 46;
        attrs16842804To2130969916_2130968788 = 17;
        attrs2130968691_2130968691 = 0;
        attrs16842964To2130969965_2130969800 = 19;
        // 12 and not 11. 16844165 lies at slot 11 of attrs16842901To2130969911 between 16843692 at
        // 10 and 2130969132, and it has no constant.
        attrs16842901To2130969911_2130969132 = 12;
        attrs16842766To2130969815_2130969164 = 47;
        attrs16842804To2130969916_2130968789 = 18;
        attrs16842964To2130969965_2130969801 = 20;
        attrs2130968926To2130968936_2130968926 = 0;
        attrs16842901To2130969911_2130969856 = 14;
        attrs16842766To2130969815_2130969165 = 48;
        attrs16842804To2130969916_2130968790 = 19;
        attrs16842964To2130969965_2130969965 = 21;
        attrs2130968743To2130970021_2130968743 = 0;
        attrs2130968926To2130968936_2130968927 = 1;
        attrs16842766To2130969815_2130969166 = 49;
        attrs16842804To2130969916_2130968791 = 20;
        attrs2130968743To2130970021_2130970021 = 1;
        attrs2130968926To2130968936_2130968928 = 2;
        attrs2130969906_2130969906 = 0;
        attrs16842766To2130969815_2130969167 = 50;
        attrs16842804To2130969916_2130968796 = 21;
        attrs16842766To2130969760_16842766 = 0;
        attrs2130968926To2130968936_2130968929 = 3;
        attrs16842766To2130969815_2130969602 = 51;
        attrs16843039To2130969737_16843039 = 0;
        attrs16842804To2130969916_2130968797 = 22;
        attrs16843017To2130969145_16843017 = 0;
        attrs16842766To2130969760_2130968770 = 1;
        attrs2130969725To2130969733_2130969725 = 0;
        attrs2130968926To2130968936_2130968930 = 4;
        attrs16842766To2130969815_16842766 = 0;
        attrs16842766To2130969815_2130969603 = 52;
        attrs16843039To2130969737_16843040 = 1;
        attrs16842804To2130969916_2130968798 = 23;
        attrs16843017To2130969145_16843264 = 1;
        attrs16842766To2130969760_2130969704 = 2;
        attrs2130969725To2130969733_2130969733 = 1;
        attrs2130968926To2130968936_2130968932 = 5;
        attrs16842766To2130969815_16842906 = 1;
        attrs16842766To2130969815_2130969604 = 53;
        attrs16843039To2130969737_16843840 = 2;
        attrs16842804To2130969916_2130968800 = 24;
        attrs16843017To2130969145_2130969145 = 2;
        attrs16842766To2130969760_2130969760 = 3;
        attrs2130968926To2130968936_2130968933 = 6;
        attrs16842766To2130969815_16843039 = 2;
        attrs16842766To2130969815_2130969605 = 54;
        attrs16843039To2130969737_2130968668 = 3;
        attrs16842804To2130969916_2130968816 = 25;
        attrs2130968926To2130968936_2130968934 = 7;
        attrs16842766To2130969815_16843071 = 3;
        attrs16842766To2130969815_2130969606 = 55;
        attrs16843039To2130969737_2130968693 = 4;
        attrs16842804To2130969916_2130968817 = 26;
        attrs16843277To2130970053_2130968668 = 1;
        attrs16843958To2130969360_16843958 = 0;
        attrs2130968926To2130968936_2130968935 = 8;
        attrs16842766To2130969815_16843088 = 4;
        attrs16842766To2130969815_2130969625 = 56;
        attrs16843039To2130969737_2130968694 = 5;
        attrs16842804To2130969916_2130968818 = 27;
        attrs16843277To2130970053_2130968979 = 2;
        attrs16843958To2130969360_16844159 = 1;
        attrs2130968926To2130968936_2130968936 = 9;
        attrs16842766To2130969815_16843095 = 5;
        attrs16842766To2130969815_2130969626 = 57;
        attrs16843039To2130969737_2130968695 = 6;
        attrs16842804To2130969916_2130968819 = 28;
        attrs16843277To2130970053_2130968980 = 3;
        attrs16843958To2130969360_2130969360 = 2;
        attrs16842766To2130969815_16843098 = 6;
        attrs16842766To2130969815_2130969627 = 58;
        attrs16843039To2130969737_2130968696 = 7;
        attrs16842804To2130969916_2130968820 = 29;
        attrs16843277To2130970053_2130968981 = 4;
        attrs16842766To2130969815_2130968716 = 7;
        attrs16842766To2130969815_2130969634 = 59;
        attrs16843039To2130969737_2130968697 = 8;
        attrs16842804To2130969916_2130968821 = 30;
        attrs16843277To2130970053_2130968982 = 5;
        attrs16842804To2130969360_16842804 = 0;
        attrs16843039To2130969733Of8_16843840 = 2;
        attrs16842766To2130969815_2130968717 = 8;
        attrs16842766To2130969815_2130969635 = 60;
        attrs16843039To2130969737_2130968699 = 9;
        attrs16842804To2130969916_2130968822 = 31;
        // 7, because slot 6 of attrs16843277To2130970053 holds 2130969575, which has no constant.
        attrs16843277To2130970053_2130969652 = 7;
        attrs16842804To2130969360_16844159 = 1;
        attrs16843039To2130969733Of8_2130968668 = 3;
        attrs16842766To2130969815_2130968718 = 9;
        attrs16842766To2130969815_2130969636 = 61;
        attrs16843039To2130969737_2130968700 = 10;
        attrs16842804To2130969916_2130969047 = 32;
        attrs16843277To2130970053_2130970051 = 8;
        attrs16842804To2130969360_2130969360 = 2;
        attrs16843039To2130969733Of8_2130968693 = 4;
        attrs16842766To2130969815_2130968719 = 10;
        // 64 rather than 62. 2130969725 and 2130969733 fill slots 62 and 63 of
        // attrs16842766To2130969815 after 2130969636 at 61.
        attrs16842766To2130969815_2130969779 = 64;
        attrs16843039To2130969737_2130968701 = 11;
        attrs16842804To2130969916_2130969160 = 33;
        attrs16843277To2130970053_2130970052 = 9;
        attrs16843039To2130969733Of8_2130968925 = 5;
        attrs16842766To2130969815_2130968720 = 11;
        attrs16842766To2130969815_2130969780 = 65;
        attrs16843039To2130969737_2130968702 = 12;
        attrs16842804To2130969916_2130969174 = 34;
        attrs16843277To2130970053_2130970053 = 10;
        attrs16843039To2130969733Of8_2130969725 = 6;
        attrs16842766To2130969815_2130968721 = 12;
        attrs16842766To2130969815_2130969781 = 66;
        attrs16843039To2130969737_2130969148 = 13;
        attrs16842804To2130969916_2130969178 = 35;
        attrs2130969379To2130969951_2130969379 = 0;
        attrs16842766To2130969815_2130968722 = 13;
        attrs16842766To2130969815_2130969782 = 67;
        attrs16843039To2130969737_2130969383 = 14;
        attrs16842804To2130969916_2130969669 = 36;
        attrs16843191To2130969260_16843191 = 0;
        attrs2130969379To2130969951_2130969381 = 1;
        attrs16842766To2130969815_2130968723 = 14;
        attrs16842766To2130969815_2130969783 = 68;
        attrs16843039To2130969737_2130969384 = 15;
        attrs16842804To2130969916_2130969725 = 37;
        attrs16843191To2130969260_16843192 = 1;
        attrs2130969379To2130969951_2130969569 = 2;
        attrs16842766To2130969815_2130968724 = 15;
        attrs16842766To2130969815_2130969784 = 69;
        attrs16843039To2130969737_2130969385 = 16;
        // 39, not 38. Slot 38 of attrs16842804To2130969916 holds 2130969733, which has no constant
        // of its own.
        attrs16842804To2130969916_2130969746 = 39;
        attrs16843191To2130969260_16843193 = 2;
        attrs2130969379To2130969951_2130969809 = 3;
        attrs16843039To2130969733Of10_16843039 = 0;
        attrs16842766To2130969815_2130968725 = 16;
        attrs16842766To2130969815_2130969785 = 70;
        attrs16843039To2130969737_2130969591 = 17;
        attrs16842804To2130969916_2130969901 = 40;
        attrs16843191To2130969260_16843194 = 3;
        attrs2130969379To2130969951_2130969951 = 4;
        attrs16843039To2130969733Of10_2130968612 = 1;
        attrs16842766To2130969815_2130968726 = 17;
        attrs16842766To2130969815_2130969813 = 71;
        attrs16843039To2130969737_2130969593 = 18;
        attrs16842804To2130969916_2130969916 = 41;
        attrs16843191To2130969260_2130969234 = 4;
        attrs16843039To2130969733Of10_2130968635 = 2;
        attrs16842766To2130969815_2130968937 = 18;
        attrs16842766To2130969815_2130969814 = 72;
        attrs16843039To2130969737_2130969594 = 19;
        attrs16843191To2130969260_2130969246 = 5;
        attrs16843039To2130969733Of10_2130968665 = 3;
        attrs16842766To2130969815_2130968938 = 19;
        attrs16842766To2130969815_2130969815 = 73;
        attrs16843039To2130969737_2130969598 = 20;
        attrs16843191To2130969260_2130969247 = 6;
        attrs16843039To2130969733Of10_2130968668 = 4;
        attrs16842766To2130969815_2130968939 = 20;
        attrs16843039To2130969737_2130969725 = 21;
        attrs16843191To2130969260_2130969254 = 7;
        attrs16843039To2130969733Of10_2130968669 = 5;
        attrs16842766To2130969815_2130968940 = 21;
        attrs16842804To2130969046_16842804 = 0;
        // 23, the last of the 24 slots. 2130969733 at 22 sits between 2130969725 at 21 and this
        // id.
        attrs16843039To2130969737_2130969737 = 23;
        attrs2130968812To2130968815_2130968812 = 0;
        attrs16843296To2130969757_16843296 = 0;
        attrs16843191To2130969260_2130969255 = 8;
        attrs16843039To2130969733Of10_2130969031 = 6;
        attrs16842766To2130969815_2130968941 = 22;
        attrs16842804To2130969046_2130969045 = 1;
        attrs2130968812To2130968815_2130968815 = 1;
        attrs16843296To2130969757_16843916 = 1;
        attrs16843191To2130969260_2130969260 = 9;
        attrs16843039To2130969733Of10_2130969434 = 7;
        attrs16842766To2130969815_2130968942 = 23;
        attrs16842804To2130969046_2130969046 = 2;
        attrs16843296To2130969757_2130969023 = 2;
        attrs16843039To2130969733Of10_2130969725 = 8;
        attrs16842766To2130969815_2130968961 = 24;
        attrs2130968813To2130969705_2130968813 = 0;
        attrs16843296To2130969757_2130969754 = 3;
        attrs16843237To2130969801_16843237 = 0;
        attrs16843039To2130969733Of10_2130969733 = 9;
        attrs16842766To2130969815_2130968962 = 25;
        attrs16843071To2130968920_2130968746 = 3;
        attrs2130968813To2130969705_2130969414 = 1;
        attrs16843296To2130969757_2130969755 = 4;
        attrs16843237To2130969801_2130968748 = 1;
        attrs16842766To2130969815_2130969037 = 26;
        nineAttrSet_16842964 = 0;
        attrs2130968813To2130969705_2130969705 = 2;
        attrs16843296To2130969757_2130969756 = 5;
        attrs16843237To2130969801_2130968772 = 2;
        attrs16842766To2130969815_2130969038 = 27;
        nineAttrSet_16843919 = 1;
        attrs2130968753To2130968763_2130968753 = 0;
        attrs16843296To2130969757_2130969757 = 6;
        attrs16843237To2130969801_2130968774 = 3;
        attrs16842766To2130969815_2130969039 = 28;
        nineAttrSet_16844096 = 2;
        attrs16843237To2130969801_2130968775 = 4;
        attrs16842766To2130969815_2130969040 = 29;
        nineAttrSet_2130969031 = 3;
        attrs16842964To2130969965_16842964 = 0;
        attrs16843237To2130969801_2130968776 = 5;
        attrs16842766To2130969815_2130969041 = 30;
        nineAttrSet_2130969059 = 4;
        attrs16842804To2130969916_16842804 = 0;
        attrs16842964To2130969965_16843191 = 1;
        attrs16843237To2130969801_2130968777 = 6;
        attrs16842766To2130969815_2130969042 = 31;
        nineAttrSet_2130969356 = 5;
        attrs16842804To2130969916_16842901 = 1;
        attrs16842964To2130969965_16843192 = 2;
        attrs16843237To2130969801_2130969669 = 7;
        attrs16842766To2130969815_2130969043 = 32;
        nineAttrSet_2130969357 = 6;
        attrs16842804To2130969916_16842923 = 3;
        attrs16842964To2130969965_16843193 = 3;
        // 11 after 7 for the previous named id. Slots 8 to 10 hold 2130969725, 2130969733 and
        // 2130969789.
        attrs16843237To2130969801_2130969800 = 11;
        attrs16842766To2130969815_2130969044 = 33;
        nineAttrSet_2130969358 = 7;
        attrs16842804To2130969916_16843039 = 4;
        attrs16842964To2130969965_16843194 = 4;
        attrs16843237To2130969801_2130969801 = 12;
        attrs16842766To2130969815_2130969049 = 34;
        nineAttrSet_2130969796 = 8;
        attrs16842804To2130969916_16843087 = 5;
        attrs16842964To2130969965_16843237 = 5;
        attrs16842766To2130969815_2130969050 = 35;
        attrs16842804To2130969916_16843237 = 6;
        attrs16842964To2130969965_2130968668 = 6;
        attrs16843015To2130970021_16843015 = 0;
        attrs16842901To2130969911_16842901 = 0;
        attrs16842766To2130969815_2130969051 = 36;
        attrs16842804To2130969916_2130968772 = 7;
        attrs16842964To2130969965_2130968669 = 7;
        attrs16843015To2130970021_2130968733 = 1;
        attrs2130969414_2130969414 = 0;
        attrs16842901To2130969911_16842902 = 1;
        attrs16842766To2130969815_2130969052 = 37;
        attrs2130969351To2130969353_2130969351 = 0;
        attrs16842804To2130969916_2130968773 = 8;
        attrs16842964To2130969965_2130968931 = 8;
        attrs16843015To2130970021_2130968735 = 2;
        attrs16842901To2130969911_16842903 = 2;
        attrs16842766To2130969815_2130969053 = 38;
        attrs2130969351To2130969353_2130969352 = 1;
        attrs16842804To2130969916_2130968777 = 9;
        attrs16842964To2130969965_2130969031 = 9;
        attrs16843015To2130970021_2130968737 = 3;
        attrs16842901To2130969911_16842904 = 3;
        attrs16842766To2130969815_2130969054 = 39;
        attrs2130969351To2130969353_2130969353 = 2;
        attrs16842804To2130969916_2130968778 = 10;
        attrs16842964To2130969965_2130969173 = 10;
        attrs16843015To2130970021_2130968738 = 4;
        attrs16842901To2130969911_16842906 = 4;
        attrs16842766To2130969815_2130969056 = 40;
        attrs16842804To2130969916_2130968781 = 11;
        attrs16842964To2130969965_2130969175 = 11;
        // 6, because 2130968743 holds slot 5 of attrs16843015To2130970021 without a constant.
        attrs16843015To2130970021_2130968764 = 6;
        attrs16842948To2130969777_16842948 = 0;
        attrs16842901To2130969911_16842907 = 5;
        attrs16842766To2130969815_2130969057 = 41;
        // Each array literal here creates a fresh array during class initialization, and each id
        // in this one is larger than the one before it. Moving an id inside any literal changes
        // its index, and with it every position constant for that array.
        mainAttrSet = new int[]{2130968658, 2130968666, 2130968667, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912,
                2130968913, 2130968970, 2130968994, 2130968995, 2130969031, 2130969154, 2130969162, 2130969168,
                2130969169, 2130969173, 2130969192, 2130969242, 2130969378, 2130969570, 2130969632, 2130969643,
                2130969644, 2130969808, 2130969812, 2130969950, 2130969964};
        singleAttrSet = new int[]{16842931};
        singleAttrSetB = new int[]{16843071};
        emptyAttrSet = new int[0];
        shortAttrSet = new int[]{2130968658, 2130968666, 2130968823, 2130969154, 2130969812, 2130969964};
        pairAttrSet = new int[]{2130969058, 2130969225};
        eightAttrSet = new int[]{16842994, 2130968736, 2130968739, 2130969367, 2130969368, 2130969506, 2130969749, 2130969758};
        sixAttrSet = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        twoAttrSet = new int[]{16842960, 16843161};
        fourAttrSet = new int[]{16843161, 16843849, 16843850, 16843851};
        // Slot order matches the nineAttrSet_ constants. 16842964 is at 0, 16843919 at 1, 16844096
        // at 2, 2130969031 and 2130969059 at 3 and 4, 2130969356 to 2130969358 at 5 to 7, and
        // 2130969796 at 8.
        nineAttrSet = new int[]{16842964, 16843919, 16844096, 2130969031, 2130969059, 2130969356, 2130969357, 2130969358,
                2130969796};
        attrs2130969787To2130969793 = new int[]{2130969787, 2130969788, 2130969792, 2130969793};
        attrs2130969351To2130969353 = new int[]{2130969351, 2130969352, 2130969353};
        emptyAttrSetZ = new int[0];
        attrs16843033To2130969948 = new int[]{16843033, 2130969776, 2130969947, 2130969948};
        attrs16843074To2130969943 = new int[]{16843074, 2130969941, 2130969942, 2130969943};
        attrs16842804To16843667 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        attrs16842804To2130969911 = new int[]{16842804, 2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 2130969011, 2130969012,
                2130969013, 2130969014, 2130969016, 2130969017, 2130969018, 2130969019, 2130969035, 2130969094,
                2130969132, 2130969141, 2130969271, 2130969360, 2130969856, 2130969911};
        // No position constants in this class point into this array. Code reading it by index has
        // to count slots itself, for example 16842926 at 1 and 2130968578 at 2.
        attrs16842839To2130970050 = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
                2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
                2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
                2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
                2130968609, 2130968610, 2130968615, 2130968621, 2130968622, 2130968623, 2130968624, 2130968644,
                2130968709, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968741, 2130968742,
                2130968769, 2130968780, 2130968836, 2130968837, 2130968838, 2130968840, 2130968841, 2130968842,
                2130968843, 2130968868, 2130968870, 2130968892, 2130968923, 2130968991, 2130968992, 2130968993,
                2130969000, 2130969005, 2130969024, 2130969025, 2130969028, 2130969029, 2130969030, 2130969168,
                2130969186, 2130969363, 2130969364, 2130969365, 2130969366, 2130969369, 2130969370, 2130969371,
                2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969599, 2130969600,
                2130969601, 2130969631, 2130969633, 2130969651, 2130969653, 2130969654, 2130969655, 2130969700,
                2130969701, 2130969702, 2130969703, 2130969768, 2130969769, 2130969820, 2130969879, 2130969881,
                2130969882, 2130969883, 2130969885, 2130969886, 2130969887, 2130969888, 2130969899, 2130969900,
                2130969967, 2130969968, 2130969970, 2130969971, 2130970027, 2130970041, 2130970042, 2130970043,
                2130970044, 2130970045, 2130970046, 2130970047, 2130970048, 2130970049, 2130970050};
        attrs2130968642To2130970025 = new int[]{2130968642, 2130968659, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968676,
                2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684,
                2130968685, 2130968686, 2130969170, 2130969171, 2130969270, 2130969436, 2130969441, 2130969576,
                2130969578, 2130970024, 2130970025};
        attrs16843065To2130969989 = new int[]{16843065, 2130969159, 2130969193, 2130969198, 2130969450, 2130969738, 2130969740, 2130969979,
                2130969982, 2130969989};
        attrs2130968619To2130969665 = new int[]{2130968619, 2130968668, 2130969031, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081,
                2130969082, 2130969083, 2130969163, 2130969446, 2130969569, 2130969591, 2130969593, 2130969594,
                2130969665};
        attrs16843072To2130969733 = new int[]{16843072, 2130968898, 2130969236, 2130969725, 2130969733};
        attrs16843039To2130969737 = new int[]{16843039, 16843040, 16843840, 2130968668, 2130968693, 2130968694, 2130968695, 2130968696,
                2130968697, 2130968699, 2130968700, 2130968701, 2130968702, 2130969148, 2130969383, 2130969384,
                2130969385, 2130969591, 2130969593, 2130969594, 2130969598, 2130969725, 2130969733, 2130969737};
        attrs2130968627 = new int[]{2130968627};
        attrs2130969650To2130969736 = new int[]{2130969650, 2130969736};
        attrs16843071To2130968920 = new int[]{16843071, 16843072, 2130968745, 2130968746, 2130968747, 2130968749, 2130968750, 2130968751,
                2130968914, 2130968915, 2130968917, 2130968918, 2130968920};
        attrs2130968753To2130968763 = new int[]{2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760,
                2130968761, 2130968762, 2130968763};
        attrs16843016To2130968768 = new int[]{16843016, 2130968766, 2130968767, 2130968768};
        // Worked check against its constants. 16843237 is at 6, then 2130968772 at 7 and
        // 2130968773 at 8. 2130968777 follows at 9 because 2130968774 to 2130968776 are not in
        // this array.
        attrs16842804To2130969916 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968772, 2130968773,
                2130968777, 2130968778, 2130968781, 2130968782, 2130968783, 2130968785, 2130968786, 2130968787,
                2130968788, 2130968789, 2130968790, 2130968791, 2130968796, 2130968797, 2130968798, 2130968800,
                2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130969047,
                2130969160, 2130969174, 2130969178, 2130969669, 2130969725, 2130969733, 2130969746, 2130969901,
                2130969916};
        attrs2130968771To2130969760 = new int[]{2130968771, 2130968792, 2130968793, 2130968794, 2130969704, 2130969759, 2130969760};
        attrs2130969194To2130969197 = new int[]{2130969194, 2130969196, 2130969197};
        attrs2130968812To2130968815 = new int[]{2130968812, 2130968815};
        attrs2130968813To2130969705 = new int[]{2130968813, 2130969414, 2130969705};
        attrs2130968827To2130969966 = new int[]{2130968827, 2130968828, 2130968829, 2130968921, 2130969061, 2130969062, 2130969063, 2130969064,
                2130969065, 2130969066, 2130969067, 2130969068, 2130969076, 2130969143, 2130969440, 2130969694,
                2130969696, 2130969797, 2130969950, 2130969952, 2130969953, 2130969960, 2130969963, 2130969966};
        attrs2130969281To2130969282 = new int[]{2130969281, 2130969282};
        attrs16843173To2130969266 = new int[]{16843173, 16843551, 16844359, 2130968628, 2130969266};
        attrs16843015To2130968744 = new int[]{16843015, 2130968733, 2130968743, 2130968744};
        // This array, attrs16842948To2130969355 and attrs16842948To2130969996 all start with
        // 16842948 and share long runs such as the ids from 2130969283 onward. Each also adds or
        // leaves out some ids, for instance only some of them contain 2130969301, so a position in
        // one says nothing about the others.
        attrs16842948To2130970032 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 2130968634,
                2130968688, 2130968689, 2130968690, 2130968765, 2130968903, 2130968904, 2130969010, 2130969112,
                2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120,
                2130969121, 2130969122, 2130969123, 2130969124, 2130969126, 2130969127, 2130969128, 2130969129,
                2130969130, 2130969150, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288,
                2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296,
                2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304,
                2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312,
                2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320,
                2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328,
                2130969330, 2130969331, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340,
                2130969341, 2130969344, 2130969355, 2130969500, 2130969501, 2130969611, 2130969622, 2130969629,
                2130969645, 2130969646, 2130969647, 2130969992, 2130969994, 2130969996, 2130970032};
        attrs16842948To2130969355 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968688, 2130968689, 2130968690,
                2130968765, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968900, 2130968903,
                2130968904, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118,
                2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969126, 2130969127,
                2130969128, 2130969129, 2130969130, 2130969150, 2130969274, 2130969283, 2130969284, 2130969285,
                2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293,
                2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
                2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309,
                2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317,
                2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
                2130969326, 2130969327, 2130969328, 2130969330, 2130969331, 2130969335, 2130969336, 2130969337,
                2130969338, 2130969339, 2130969340, 2130969341, 2130969344, 2130969349, 2130969355};
        attrs2130968906To2130969628 = new int[]{2130968906, 2130969628};
        attrs16842948To2130969996 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968631, 2130968634, 2130968688, 2130968689, 2130968690, 2130968765, 2130968899, 2130968903,
                2130968904, 2130968990, 2130969010, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116,
                2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124,
                2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969150, 2130969283, 2130969284,
                2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292,
                2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300,
                2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309,
                2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317,
                2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969325, 2130969326,
                2130969327, 2130969328, 2130969330, 2130969331, 2130969335, 2130969336, 2130969337, 2130969338,
                2130969339, 2130969340, 2130969341, 2130969344, 2130969355, 2130969500, 2130969501, 2130969611,
                2130969622, 2130969629, 2130969647, 2130969994, 2130969996};
        attrs2130969265To2130969795 = new int[]{2130969265, 2130969795};
        attrs16842931To2130969343 = new int[]{16842931, 2130969278, 2130969279, 2130969280, 2130969329, 2130969342, 2130969343};
        attrs2130968641To2130969448 = new int[]{2130968641, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968971,
                2130968972, 2130968973, 2130969448};
        attrs2130968639To2130969922 = new int[]{2130968639, 2130968640, 2130968687, 2130968835, 2130969015, 2130969147, 2130969767, 2130969922};
        attrs2130969031 = new int[]{2130969031};
        attrs2130968826To2130969750 = new int[]{2130968826, 2130969031, 2130969069, 2130969070, 2130969160, 2130969746, 2130969750};
        attrs2130968691To2130968692 = new int[]{2130968691, 2130968692};
        attrs16842766To2130970019 = new int[]{16842766, 2130968668, 2130968669, 2130968708, 2130969031, 2130969047, 2130969084, 2130969085,
                2130969160, 2130969172, 2130969438, 2130969639, 2130969669, 2130969725, 2130969733, 2130969746,
                2130970019};
        attrs2130968691 = new int[]{2130968691};
        attrs2130969253To2130969361 = new int[]{2130969253, 2130969361};
        attrs2130969133To2130969139 = new int[]{2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139};
        attrs16844082To2130970001 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969131, 2130969140, 2130969141, 2130969142,
                2130970001};
        attrs16843017To2130969145 = new int[]{16843017, 16843264, 2130969145};
        attrs16842755To16842961Of3 = new int[]{16842755, 16842960, 16842961};
        attrs16842755To16842961Of2 = new int[]{16842755, 16842961};
        attrs16843165To16844051 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        attrs16843173To16844052 = new int[]{16843173, 16844052};
        attrs2130968630To2130970034 = new int[]{2130968630, 2130968703, 2130968727, 2130968922, 2130968959, 2130969187, 2130969188, 2130969189,
                2130969190, 2130969587, 2130969671, 2130969677, 2130969687, 2130970034};
        attrs2130969383To2130969598 = new int[]{2130969383, 2130969384, 2130969385, 2130969591, 2130969593, 2130969594, 2130969596, 2130969598};
        attrs16843551To2130969996 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968963, 2130969146, 2130969500, 2130969502, 2130969992, 2130969994,
                2130969996};
        // This array and attrs16843551To2130970039 share their first sixteen ids, from 16843551 to
        // 2130969996. This one then runs 2130970036 to 2130970040, while the other runs 2130970035
        // to 2130970039. So 2130970036 is at 16 here and at 17 there.
        attrs16843551To2130970040 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968963, 2130969146, 2130969500, 2130969502, 2130969994, 2130969996, 2130970036,
                2130970037, 2130970038, 2130970039, 2130970040};
        attrs2130968963To2130969994 = new int[]{2130968963, 2130969010, 2130969146, 2130969263, 2130969502, 2130969611, 2130969617, 2130969618,
                2130969619, 2130969620, 2130969761, 2130969994};
        attrs16843551To2130970039 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968963, 2130969146, 2130969500, 2130969502, 2130969994, 2130969996, 2130970035,
                2130970036, 2130970037, 2130970038, 2130970039};
        attrs2130969146To2130970031 = new int[]{2130969146, 2130969502, 2130969503, 2130969504, 2130969579, 2130969581, 2130969582, 2130969998,
                2130969999, 2130970000, 2130970029, 2130970030, 2130970031};
        attrs16842948To2130969453 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968688, 2130968689, 2130968690, 2130968765, 2130968903, 2130968904, 2130969150, 2130969283,
                2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291,
                2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299,
                2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307,
                2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315,
                2130969316, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
                2130969325, 2130969326, 2130969327, 2130969328, 2130969330, 2130969331, 2130969335, 2130969336,
                2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969344, 2130969355, 2130969437,
                2130969443, 2130969449, 2130969453};
        attrs16842927To2130969744 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968995, 2130969003, 2130969444, 2130969744};
        attrs16842931To16843137 = new int[]{16842931, 16842996, 16842997, 16843137};
        attrs2130969191To2130969988 = new int[]{2130969191, 2130969195, 2130969988};
        attrs16843436To16843437 = new int[]{16843436, 16843437};
        attrs2130968661To2130968668 = new int[]{2130968661, 2130968662, 2130968663, 2130968664, 2130968668};
        attrs2130969386To2130969391 = new int[]{2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391};
        attrs16843296To2130969757 = new int[]{16843296, 16843916, 2130969023, 2130969754, 2130969755, 2130969756, 2130969757};
        // 22 entries. The attrs16842964To2130969965_ constants give one index for each slot except
        // 17 and 18, which hold 2130969725 and 2130969733.
        attrs16842964To2130969965 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968668, 2130968669, 2130968931,
                2130969031, 2130969173, 2130969175, 2130969176, 2130969177, 2130969179, 2130969180, 2130969669,
                2130969725, 2130969733, 2130969800, 2130969801, 2130969965};
        attrs16842766To2130969760 = new int[]{16842766, 2130968770, 2130969704, 2130969760};
        // Eleven entries. 2130969575 at slot 6 and 16843277 at slot 0 are the two slots left
        // without constants.
        attrs16843277To2130970053 = new int[]{16843277, 2130968668, 2130968979, 2130968980, 2130968981, 2130968982, 2130969575, 2130969652,
                2130970051, 2130970052, 2130970053};
        attrs16843191To2130969260 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969234, 2130969246, 2130969247, 2130969254,
                2130969255, 2130969260};
        // Thirteen entries, with 2130969789 at slot 10 between 2130969733 and 2130969800.
        attrs16843237To2130969801 = new int[]{16843237, 2130968748, 2130968772, 2130968774, 2130968775, 2130968776, 2130968777, 2130969669,
                2130969725, 2130969733, 2130969789, 2130969800, 2130969801};
        // Eleven ids, whose constants are assigned above for every slot except 5.
        attrs16843015To2130970021 = new int[]{16843015, 2130968733, 2130968735, 2130968737, 2130968738, 2130968743, 2130968764, 2130968779,
                2130969048, 2130969055, 2130970021};
        attrs2130969790To2130969791 = new int[]{2130969790, 2130969791};
        attrs2130968996To2130969272 = new int[]{2130968996, 2130969001, 2130969002, 2130969004, 2130969272};
        attrs2130968743To2130970021 = new int[]{2130968743, 2130970021};
        attrs2130969725To2130969733 = new int[]{2130969725, 2130969733};
        attrs2130969926To2130969985 = new int[]{2130969926, 2130969927, 2130969928, 2130969929, 2130969983, 2130969984, 2130969985};
        attrs16843958To2130969360 = new int[]{16843958, 16844159, 2130969360};
        attrs16842804To2130969360 = new int[]{16842804, 16844159, 2130969360};
        attrs2130968668To2130969264 = new int[]{2130968668, 2130968814, 2130969264};
        attrs2130969379To2130969951 = new int[]{2130969379, 2130969381, 2130969569, 2130969809, 2130969951};
        attrs16842766To16843232 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        attrs16842754To2130969973 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968629, 2130968907,
                2130969179, 2130969180, 2130969577, 2130969739, 2130969973};
        attrs16842926To2130969802 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969637, 2130969802};
        attrs2130969454To2130969459 = new int[]{2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459};
        attrs2130968631To2130969994 = new int[]{2130968631, 2130968634, 2130969010, 2130969499, 2130969501, 2130969611, 2130969645, 2130969646,
                2130969647, 2130969994};
        attrs2130969580To2130969583 = new int[]{2130969580, 2130969583};
        attrs2130968637To2130969747 = new int[]{2130968637, 2130968960, 2130969274, 2130969460, 2130969500, 2130969747};
        attrs2130968983To2130969275 = new int[]{2130968983, 2130969275};
        attrs2130969852To2130969854 = new int[]{2130969852, 2130969853, 2130969854};
        attrs16843093To2130969725 = new int[]{16843093, 16843097, 16843173, 2130969382, 2130969725};
        attrs2130968614To2130969445 = new int[]{2130968614, 2130968668, 2130969031, 2130969232, 2130969233, 2130969238, 2130969239, 2130969243,
                2130969244, 2130969245, 2130969257, 2130969258, 2130969259, 2130969260, 2130969269, 2130969445};
        attrs2130969153To2130969733 = new int[]{2130969153, 2130969241, 2130969447, 2130969591, 2130969596, 2130969598, 2130969725, 2130969733};
        attrs16842931To2130969974 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968711, 2130969001, 2130969002, 2130969021,
                2130969031, 2130969153, 2130969233, 2130969235, 2130969237, 2130969238, 2130969239, 2130969240,
                2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252,
                2130969256, 2130969258, 2130969260, 2130969261, 2130969445, 2130969725, 2130969733, 2130969803,
                2130969804, 2130969805, 2130969806, 2130969974};
        attrs2130968811To2130969851 = new int[]{2130968811, 2130969851};
        attrs2130968643To2130969977 = new int[]{2130968643, 2130969007, 2130969008, 2130969009, 2130969359, 2130969433, 2130969442, 2130969505,
                2130969573, 2130969585, 2130969670, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775,
                2130969975, 2130969976, 2130969977};
        attrs16843126To2130969586 = new int[]{16843126, 16843465, 2130969586};
        attrs2130969786 = new int[]{2130969786};
        attrs16842972To2130970032 = new int[]{16842972, 16843551, 2130969317, 2130969500, 2130970032};
        attrs2130969414 = new int[]{2130969414};
        attrs2130969451To2130970022 = new int[]{2130969451, 2130970022};
        attrs2130969590To2130969597 = new int[]{2130969590, 2130969597};
        attrs16842948To2130969777 = new int[]{16842948, 16842987, 16842993, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093,
                2130969276, 2130969668, 2130969766, 2130969777};
        attrs2130969226 = new int[]{2130969226};
        attrs2130968698 = new int[]{2130968698};
        attrs16842804To2130969949 = new int[]{16842804, 16843087, 16843088, 2130968668, 2130968984, 2130968986, 2130969031, 2130969144,
                2130969161, 2130969569, 2130969800, 2130969801, 2130969949};
        attrs16842804To2130970033 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968632, 2130968633,
                2130968645, 2130968657, 2130968668, 2130968816, 2130968897, 2130968985, 2130969149, 2130969153,
                2130969161, 2130969181, 2130969273, 2130969648, 2130969649, 2130969697, 2130969698, 2130969699,
                2130969807, 2130969816, 2130970020, 2130970033};
        attrs2130968926To2130968936 = new int[]{2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968932, 2130968933, 2130968934,
                2130968935, 2130968936};
        attrs2130968914To2130969801 = new int[]{2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130969725,
                2130969733, 2130969800, 2130969801};
        // Eight entries. Only slots 2 to 6 have constants, from 16843840 through 2130969725.
        attrs16843039To2130969733Of8 = new int[]{16843039, 16843040, 16843840, 2130968668, 2130968693, 2130968925, 2130969725, 2130969733};
        attrs16842766To2130969988 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969151, 2130969152, 2130969267, 2130969268,
                2130969452, 2130969923, 2130969924, 2130969925, 2130969930, 2130969931, 2130969932, 2130969936,
                2130969937, 2130969938, 2130969939, 2130969940, 2130969944, 2130969945, 2130969946, 2130969979,
                2130969980, 2130969981, 2130969986, 2130969987, 2130969988};
        attrs2130969763To2130969765 = new int[]{2130969763, 2130969764, 2130969765};
        attrs16843039To2130969733Of10 = new int[]{16843039, 2130968612, 2130968635, 2130968665, 2130968668, 2130968669, 2130969031, 2130969434,
                2130969725, 2130969733};
        attrs16842930To2130969632 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969632};
        attrs16842960To2130968905 = new int[]{16842960, 2130968905};
        // Same ids, in the same order, as sixAttrSet, but built by a separate literal.
        attrs16843036To16843533 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        attrs16843161 = new int[]{16843161};
        attrs2130968987 = new int[]{2130968987};
        attrs16843044To2130969991 = new int[]{16843044, 16843045, 16843074, 2130969748, 2130969770, 2130969818, 2130969819, 2130969821,
                2130969933, 2130969934, 2130969935, 2130969978, 2130969990, 2130969991};
        attrs2130970021 = new int[]{2130970021};
        attrs16842754To16843087 = new int[]{16842754, 16842994, 16843087};
        attrs2130969822To2130969850 = new int[]{2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828, 2130969829,
                2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836, 2130969837,
                2130969838, 2130969839, 2130969840, 2130969841, 2130969842, 2130969843, 2130969845, 2130969846,
                2130969848, 2130969849, 2130969850};
        // 16 entries. Its constants cover 0 to 10, 12 and 14, leaving 16844165 at 11, 2130969141
        // at 13 and 2130969911 at 15 without names.
        attrs16842901To2130969911 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969132, 2130969141, 2130969856, 2130969911};
        attrs2130969906 = new int[]{2130969906};
        // 74 entries in rising order. The attrs16842766To2130969815_ constants cover all of them
        // except slots 62 and 63.
        attrs16842766To2130969815 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968716, 2130968717,
                2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725,
                2130968726, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968961,
                2130968962, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043,
                2130969044, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969056,
                2130969057, 2130969060, 2130969155, 2130969156, 2130969157, 2130969158, 2130969164, 2130969165,
                2130969166, 2130969167, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969625,
                2130969626, 2130969627, 2130969634, 2130969635, 2130969636, 2130969725, 2130969733, 2130969779,
                2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969813, 2130969814,
                2130969815};
        attrs16842804To2130969046 = new int[]{16842804, 2130969045, 2130969046};
        attrs16842927To2130969962 = new int[]{16842927, 16843072, 2130968734, 2130968824, 2130968825, 2130968908, 2130968909, 2130968910,
                2130968911, 2130968912, 2130968913, 2130969378, 2130969380, 2130969435, 2130969445, 2130969567,
                2130969568, 2130969632, 2130969808, 2130969810, 2130969811, 2130969950, 2130969954, 2130969955,
                2130969956, 2130969957, 2130969958, 2130969959, 2130969961, 2130969962};
        attrs16842804To2130969745 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968668, 2130969745};
        attrs16843552To2130969992 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130969992};
        attrs16842960To2130969995 = new int[]{16842960, 2130968651, 2130968901, 2130968902, 2130969026, 2130969275, 2130969497, 2130969611,
                2130969778, 2130969993, 2130969995};
        attrs2130968905To2130969664 = new int[]{2130968905, 2130969661, 2130969662, 2130969663, 2130969664};
        attrs16842752To2130969921 = new int[]{16842752, 16842970, 2130969592, 2130969595, 2130969921};
        // The same three ids that sit at 0, 6 and 7 of attrs16842964To2130969965, here packed into
        // slots 0 to 2.
        attrs16842964To2130968669 = new int[]{16842964, 2130968668, 2130968669};
        attrs16842948 = new int[]{16842948};
        // The ids rise from first to last, 16842960, 16842994 and 16842995, and the array is named
        // after the two ends.
        attrs16842960To16842995 = new int[]{16842960, 16842994, 16842995};
    }
}
