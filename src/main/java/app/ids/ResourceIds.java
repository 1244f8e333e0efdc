/*
 * Holds two kinds of public static data and no methods: int fields that each give a zero-based
 * position, and int arrays that list attribute id values. Nothing in this class ties a position
 * field to a particular array, so the code that reads them decides which pairs go together, and
 * only that array's length decides whether a position is in range. One id value often appears in
 * several arrays at different offsets, so a position is only meaningful for the array it was
 * counted against. The class is abstract, so all of this is reached statically rather than through
 * an instance.
 */
package app.ids;

/**
 * Styleable attribute indices and the attribute id arrays they index into.
 */
public abstract class ResourceIds {
    /**
     * Positions are zero-based, so a value n reads the (n+1)th element; 2 here needs an array of
     * at least three entries, such as STYLEABLE_e, whose third element is 2130968791. Because
     * these fields are not final, they are not constant expressions and cannot serve as case
     * labels in a switch statement.
     */
    public static int INDEX_A = 2;
    /**
     * Offset 26 is in range only for arrays of 27 or more entries: STYLEABLE_a has 29 (offsets 0
     * to 28), so 26 reads its 2130969593, while reading 26 from the six-entry STYLEABLE_e would
     * throw ArrayIndexOutOfBoundsException.
     */
    public static int INDEX_A0 = 26;
    public static int INDEX_A1 = 10;
    public static int INDEX_A2 = 11;
    public static int INDEX_A4 = 21;
    /**
     * Holds the same value as INDEX_A; two fields with equal values name the same offset, not the
     * same attribute, because the arrays they are read against may differ.
     */
    public static int INDEX_A5 = 2;
    public static int INDEX_A6 = 18;
    /**
     * Offsets this high are reachable only in long arrays; STYLEABLE_h6 has 74 entries, so 72 is
     * its second-to-last slot and holds 2130969595.
     */
    public static int INDEX_A7 = 72;
    public static int INDEX_B = 3;
    public static int INDEX_B0 = 27;
    public static int INDEX_B1 = 11;
    public static int INDEX_B2 = 12;
    /**
     * Zero is the first slot, valid for every non-empty array here, including one-entry arrays
     * such as STYLEABLE_b, but it still throws on the empty STYLEABLE_d and STYLEABLE_n.
     */
    public static int INDEX_B3 = 0;
    public static int INDEX_B4 = 22;
    public static int INDEX_B5 = 3;
    public static int INDEX_B6 = 19;
    /**
     * 73 is the largest position in the class and equals the last offset of the 74-entry
     * STYLEABLE_h6, whose element there is 2130969596; any array it is read against must have at
     * least 74 entries.
     */
    public static int INDEX_B7 = 73;
    public static int INDEX_C = 4;
    public static int INDEX_C0 = 28;
    public static int INDEX_C1 = 12;
    public static int INDEX_C2 = 13;
    public static int INDEX_C3 = 1;
    public static int INDEX_C4 = 23;
    public static int INDEX_C5 = 4;
    public static int INDEX_C6 = 20;
    public static int INDEX_D = 5;
    public static int INDEX_D0 = 29;
    public static int INDEX_D1 = 15;
    public static int INDEX_D2 = 14;
    public static int INDEX_D4 = 24;
    public static int INDEX_D5 = 5;
    public static int INDEX_D6 = 21;
    public static int INDEX_D7 = 0;
    public static int INDEX_E = 6;
    public static int INDEX_E0 = 30;
    public static int INDEX_E1 = 16;
    public static int INDEX_E2 = 15;
    public static int INDEX_E4 = 25;
    public static int INDEX_E5 = 6;
    public static int INDEX_E6 = 22;
    public static int INDEX_E7 = 1;
    public static int INDEX_F = 7;
    public static int INDEX_F0 = 31;
    public static int INDEX_F2 = 16;
    public static int INDEX_F3 = 0;
    public static int INDEX_F4 = 26;
    public static int INDEX_F5 = 7;
    public static int INDEX_F6 = 23;
    public static int INDEX_F7 = 2;
    public static int INDEX_G = 8;
    public static int INDEX_G0 = 32;
    public static int INDEX_G1 = 0;
    public static int INDEX_G2 = 19;
    public static int INDEX_G3 = 1;
    public static int INDEX_G4 = 27;
    public static int INDEX_G5 = 8;
    public static int INDEX_G6 = 24;
    public static int INDEX_H = 9;
    public static int INDEX_H0 = 33;
    public static int INDEX_H2 = 20;
    public static int INDEX_H3 = 2;
    public static int INDEX_H4 = 28;
    public static int INDEX_H5 = 9;
    public static int INDEX_H6 = 25;
    public static int INDEX_I = 10;
    public static int INDEX_I0 = 34;
    public static int INDEX_I2 = 21;
    /**
     * The 4-suffixed fields climb by one from INDEX_g4 at 1 to INDEX_H4 at 28 and resume here at
     * 31, reaching INDEX_M4 at 35, so an array read with this group needs at least 36 entries.
     */
    public static int INDEX_I4 = 31;
    public static int INDEX_I6 = 26;
    public static int INDEX_J = 11;
    public static int INDEX_J0 = 35;
    public static int INDEX_J3 = 0;
    public static int INDEX_J4 = 32;
    public static int INDEX_J6 = 27;
    public static int INDEX_K = 12;
    public static int INDEX_K0 = 36;
    public static int INDEX_K2 = 0;
    public static int INDEX_K3 = 1;
    public static int INDEX_K4 = 33;
    public static int INDEX_K6 = 28;
    public static int INDEX_L = 13;
    public static int INDEX_L0 = 37;
    public static int INDEX_L1 = 0;
    public static int INDEX_L2 = 1;
    public static int INDEX_L3 = 2;
    public static int INDEX_L4 = 34;
    public static int INDEX_L6 = 29;
    public static int INDEX_M = 14;
    public static int INDEX_M0 = 39;
    public static int INDEX_M1 = 1;
    public static int INDEX_M2 = 2;
    public static int INDEX_M4 = 35;
    public static int INDEX_M6 = 30;
    public static int INDEX_N = 15;
    public static int INDEX_N0 = 40;
    public static int INDEX_N1 = 2;
    public static int INDEX_N2 = 3;
    public static int INDEX_N6 = 31;
    public static int INDEX_O = 16;
    public static int INDEX_O0 = 41;
    public static int INDEX_O3 = 0;
    public static int INDEX_O6 = 32;
    public static int INDEX_P = 17;
    public static int INDEX_P2 = 1;
    public static int INDEX_P3 = 1;
    public static int INDEX_P6 = 33;
    public static int INDEX_Q = 18;
    public static int INDEX_Q2 = 2;
    public static int INDEX_Q3 = 2;
    public static int INDEX_Q6 = 34;
    public static int INDEX_R = 19;
    public static int INDEX_R2 = 3;
    public static int INDEX_R3 = 3;
    public static int INDEX_R6 = 35;
    public static int INDEX_S = 20;
    public static int INDEX_S0 = 0;
    public static int INDEX_S2 = 4;
    public static int INDEX_S3 = 4;
    public static int INDEX_S5 = 0;
    public static int INDEX_S6 = 36;
    public static int INDEX_T = 21;
    public static int INDEX_T0 = 1;
    public static int INDEX_T2 = 5;
    public static int INDEX_T4 = 0;
    public static int INDEX_T5 = 1;
    public static int INDEX_T6 = 37;
    /**
     * The fields without a digit suffix are numbered in the order y, z, A, B and on through T, so
     * INDEX_y is 0, INDEX_z is 1 and INDEX_T is 21; this field then takes 23, and none of that
     * group holds 22.
     */
    public static int INDEX_U = 23;
    public static int INDEX_U2 = 7;
    public static int INDEX_U5 = 2;
    public static int INDEX_U6 = 38;
    public static int INDEX_V0 = 0;
    public static int INDEX_V2 = 8;
    public static int INDEX_V5 = 3;
    public static int INDEX_V6 = 39;
    public static int INDEX_W0 = 1;
    public static int INDEX_W2 = 9;
    public static int INDEX_W5 = 4;
    public static int INDEX_W6 = 40;
    public static int INDEX_X0 = 2;
    public static int INDEX_X2 = 10;
    public static int INDEX_X5 = 5;
    public static int INDEX_X6 = 41;
    public static int INDEX_Y4 = 0;
    public static int INDEX_Y5 = 6;
    public static int INDEX_Y6 = 42;
    public static int INDEX_Z2 = 0;
    public static int INDEX_Z5 = 7;
    public static int INDEX_Z6 = 43;
    /**
     * The lowercase 0-suffixed fields rise one per letter from here (a0 at 0 to z0 at 25), and the
     * count carries on into A0 at 26 through O0 at 41, with M0 moving from 37 to 39; S0, T0, V0,
     * W0 and X0 start again at 0, so a shared suffix does not mean one shared array.
     */
    public static int INDEX_a0 = 0;
    public static int INDEX_a3 = 1;
    public static int INDEX_a5 = 0;
    /**
     * INDEX_a6 to INDEX_e6 take 8, 9, 10, 12 and 14, which overlaps the other 6-suffixed group, so
     * this field and INDEX_q6 are both 8 and cannot be told apart by value.
     */
    public static int INDEX_a6 = 8;
    public static int INDEX_a7 = 44;
    public static int INDEX_b0 = 1;
    public static int INDEX_b3 = 2;
    public static int INDEX_b6 = 9;
    public static int INDEX_b7 = 45;
    public static int INDEX_c0 = 2;
    public static int INDEX_c3 = 3;
    public static int INDEX_c6 = 10;
    public static int INDEX_c7 = 46;
    public static int INDEX_d0 = 3;
    public static int INDEX_d3 = 4;
    public static int INDEX_d6 = 12;
    public static int INDEX_d7 = 47;
    public static int INDEX_e0 = 4;
    public static int INDEX_e3 = 5;
    public static int INDEX_e5 = 0;
    public static int INDEX_e6 = 14;
    public static int INDEX_e7 = 48;
    public static int INDEX_f0 = 5;
    public static int INDEX_f3 = 6;
    public static int INDEX_f5 = 1;
    public static int INDEX_f7 = 49;
    public static int INDEX_g0 = 6;
    public static int INDEX_g3 = 7;
    public static int INDEX_g4 = 1;
    public static int INDEX_g5 = 2;
    public static int INDEX_g6 = 0;
    public static int INDEX_g7 = 50;
    public static int INDEX_h0 = 7;
    public static int INDEX_h2 = 0;
    public static int INDEX_h3 = 8;
    public static int INDEX_h4 = 2;
    public static int INDEX_h5 = 3;
    public static int INDEX_h7 = 51;
    public static int INDEX_i0 = 8;
    public static int INDEX_i2 = 1;
    public static int INDEX_i3 = 9;
    public static int INDEX_i4 = 3;
    public static int INDEX_i5 = 4;
    /**
     * From this field at 0 through INDEX_p6 at 7, INDEX_q6 at 8 and on to INDEX_Z6 at 43, the
     * 6-suffixed offsets increase by exactly one per field, 44 consecutive values in total.
     */
    public static int INDEX_i6 = 0;
    public static int INDEX_i7 = 52;
    public static int INDEX_j0 = 9;
    public static int INDEX_j2 = 2;
    public static int INDEX_j4 = 4;
    public static int INDEX_j5 = 5;
    public static int INDEX_j6 = 1;
    public static int INDEX_j7 = 53;
    public static int INDEX_k0 = 10;
    public static int INDEX_k2 = 3;
    public static int INDEX_k4 = 5;
    public static int INDEX_k5 = 6;
    public static int INDEX_k6 = 2;
    public static int INDEX_k7 = 54;
    public static int INDEX_l0 = 11;
    public static int INDEX_l2 = 4;
    public static int INDEX_l3 = 0;
    public static int INDEX_l4 = 6;
    public static int INDEX_l5 = 7;
    public static int INDEX_l6 = 3;
    public static int INDEX_l7 = 55;
    public static int INDEX_m0 = 12;
    public static int INDEX_m2 = 5;
    public static int INDEX_m3 = 1;
    public static int INDEX_m4 = 7;
    public static int INDEX_m5 = 8;
    public static int INDEX_m6 = 4;
    public static int INDEX_m7 = 56;
    public static int INDEX_n0 = 13;
    public static int INDEX_n1 = 0;
    public static int INDEX_n2 = 6;
    public static int INDEX_n3 = 2;
    public static int INDEX_n4 = 8;
    public static int INDEX_n5 = 9;
    public static int INDEX_n6 = 5;
    public static int INDEX_n7 = 57;
    public static int INDEX_o0 = 14;
    public static int INDEX_o1 = 1;
    public static int INDEX_o3 = 3;
    public static int INDEX_o4 = 9;
    public static int INDEX_o6 = 6;
    public static int INDEX_o7 = 58;
    public static int INDEX_p0 = 15;
    public static int INDEX_p2 = 0;
    public static int INDEX_p3 = 4;
    public static int INDEX_p4 = 10;
    public static int INDEX_p6 = 7;
    public static int INDEX_p7 = 59;
    public static int INDEX_q0 = 16;
    public static int INDEX_q1 = 0;
    public static int INDEX_q2 = 1;
    public static int INDEX_q3 = 6;
    public static int INDEX_q4 = 11;
    public static int INDEX_q5 = 2;
    public static int INDEX_q6 = 8;
    public static int INDEX_q7 = 60;
    public static int INDEX_r0 = 17;
    public static int INDEX_r1 = 1;
    public static int INDEX_r2 = 2;
    public static int INDEX_r3 = 7;
    public static int INDEX_r4 = 12;
    public static int INDEX_r5 = 3;
    public static int INDEX_r6 = 9;
    public static int INDEX_r7 = 61;
    public static int INDEX_s0 = 18;
    public static int INDEX_s1 = 2;
    public static int INDEX_s2 = 3;
    public static int INDEX_s3 = 8;
    public static int INDEX_s4 = 13;
    public static int INDEX_s5 = 4;
    public static int INDEX_s6 = 10;
    /**
     * The 7-suffixed fields step by one from INDEX_a7 at 44 to INDEX_r7 at 61 and continue here at
     * 64; if entries are inserted into the array these offsets are read against, every later field
     * in the run must move up by the number inserted.
     */
    public static int INDEX_s7 = 64;
    public static int INDEX_t0 = 19;
    public static int INDEX_t1 = 3;
    public static int INDEX_t2 = 4;
    public static int INDEX_t3 = 9;
    public static int INDEX_t4 = 14;
    public static int INDEX_t5 = 5;
    public static int INDEX_t6 = 11;
    public static int INDEX_t7 = 65;
    public static int INDEX_u0 = 20;
    public static int INDEX_u1 = 4;
    public static int INDEX_u2 = 5;
    public static int INDEX_u3 = 10;
    public static int INDEX_u4 = 15;
    public static int INDEX_u5 = 6;
    public static int INDEX_u6 = 12;
    public static int INDEX_u7 = 66;
    public static int INDEX_v0 = 21;
    public static int INDEX_v1 = 5;
    public static int INDEX_v2 = 6;
    public static int INDEX_v4 = 16;
    public static int INDEX_v6 = 13;
    public static int INDEX_v7 = 67;
    public static int INDEX_w0 = 22;
    public static int INDEX_w1 = 6;
    public static int INDEX_w2 = 7;
    public static int INDEX_w4 = 17;
    public static int INDEX_w6 = 14;
    public static int INDEX_w7 = 68;
    public static int INDEX_x0 = 23;
    public static int INDEX_x1 = 7;
    public static int INDEX_x2 = 8;
    public static int INDEX_x4 = 18;
    public static int INDEX_x6 = 15;
    public static int INDEX_x7 = 69;
    /**
     * This is the lowest unsuffixed position; sorting the unsuffixed fields by name does not sort
     * them by value, since INDEX_y and INDEX_z come before INDEX_A.
     */
    public static int INDEX_y = 0;
    public static int INDEX_y0 = 24;
    public static int INDEX_y1 = 8;
    public static int INDEX_y2 = 9;
    public static int INDEX_y3 = 0;
    public static int INDEX_y4 = 19;
    public static int INDEX_y5 = 0;
    public static int INDEX_y6 = 16;
    public static int INDEX_y7 = 70;
    public static int INDEX_z = 1;
    public static int INDEX_z0 = 25;
    public static int INDEX_z1 = 9;
    public static int INDEX_z2 = 10;
    public static int INDEX_z3 = 1;
    public static int INDEX_z4 = 20;
    public static int INDEX_z5 = 1;
    public static int INDEX_z6 = 17;
    public static int INDEX_z7 = 71;
    /**
     * Values run in ascending order, and an id's offset is its place in this list: 2130968980 sits
     * at offset 12 and 2130969104 at offset 13. Inserting a new id ahead of them moves each of
     * them, and every later entry, up by one, so every position field used with this array must
     * then change as well.
     */
    public static int[] STYLEABLE_a = {2130968650, 2130968657, 2130968658, 2130968873, 2130968874, 2130968875, 2130968876,
            2130968877, 2130968878, 2130968919, 2130968945, 2130968946, 2130968980, 2130969104, 2130969112, 2130969118,
            2130969119, 2130969123, 2130969135, 2130969159, 2130969278, 2130969401, 2130969454, 2130969473, 2130969474,
            2130969589, 2130969593, 2130969719, 2130969733};
    /**
     * A single entry, so offset 0 is the only valid read and offset 1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] STYLEABLE_b = {16842931};
    public static int[] STYLEABLE_c = {16843071};
    /**
     * Zero-length, so a loop over it runs no times and any indexed read throws; this array
     * creation builds its own object, distinct from the one assigned to STYLEABLE_n.
     */
    public static int[] STYLEABLE_d = new int[0];
    /**
     * Opens with the same two ids as STYLEABLE_a, so offsets 0 and 1 agree between them, but later
     * shared ids sit elsewhere: 2130969104 is at offset 3 here and at 13 in STYLEABLE_a.
     */
    public static int[] STYLEABLE_e = {2130968650, 2130968657, 2130968791, 2130969104, 2130969593, 2130969733};
    public static int[] STYLEABLE_f = {2130969011, 2130969141};
    public static int[] STYLEABLE_g = {16842994, 2130968722, 2130968725, 2130969267, 2130969268, 2130969397, 2130969533,
            2130969541};
    /**
     * Holds the same six values, in the same order, as STYLEABLE_K5, yet the two initializers
     * create two separate arrays, so writing an element of one leaves the other unchanged.
     */
    public static int[] STYLEABLE_h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] STYLEABLE_i = {16842960, 16843161};
    public static int[] STYLEABLE_j = {16843161, 16843849, 16843850, 16843851};
    /**
     * 2130968980 sits at offset 3 here, behind three smaller values, whereas it is at offset 0 in
     * the one-entry STYLEABLE_k1 and at 12 in STYLEABLE_a.
     */
    public static int[] STYLEABLE_k = {16842964, 16843919, 16844096, 2130968980, 2130969012, 2130969256, 2130969257,
            2130969258, 2130969579};
    public static int[] STYLEABLE_l = {2130969570, 2130969571, 2130969575, 2130969576};
    public static int[] STYLEABLE_m = {2130969253, 2130969254, 2130969255};
    /**
     * Empty like STYLEABLE_d, with length 0, so no offset is valid.
     */
    public static int[] STYLEABLE_n = new int[0];
    public static int[] STYLEABLE_o = {16843033, 2130969559, 2130969716, 2130969717};
    public static int[] STYLEABLE_p = {16843074, 2130969710, 2130969711, 2130969712};
    public static int[] STYLEABLE_q = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Opens with 16842804, which is also the offset-0 entry of STYLEABLE_q, STYLEABLE_Z,
     * STYLEABLE_b5, STYLEABLE_c5, STYLEABLE_C7, STYLEABLE_H7 and STYLEABLE_I3, so offset 0 reads
     * the same id from each of these.
     */
    public static int[] STYLEABLE_r = {16842804, 2130968643, 2130968644, 2130968645, 2130968646, 2130968647, 2130968958,
            2130968959, 2130968960, 2130968961, 2130968963, 2130968964, 2130968965, 2130968966, 2130968984, 2130969046,
            2130969082, 2130969091, 2130969188, 2130969260, 2130969642, 2130969691};
    /**
     * A long list kept in ascending order; appending an id larger than 2130969795 at the end
     * leaves every existing offset unchanged, while placing a smaller one in its sorted position
     * shifts every entry after it.
     */
    public static int[] STYLEABLE_s = {16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580,
            2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590,
            2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599,
            2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
            2130968614, 2130968618, 2130968619, 2130968620, 2130968621, 2130968641, 2130968695, 2130968714, 2130968715,
            2130968716, 2130968717, 2130968718, 2130968726, 2130968727, 2130968744, 2130968755, 2130968804, 2130968805,
            2130968806, 2130968808, 2130968809, 2130968810, 2130968811, 2130968836, 2130968838, 2130968859, 2130968888,
            2130968936, 2130968941, 2130968942, 2130968948, 2130968953, 2130968971, 2130968972, 2130968976, 2130968977,
            2130968979, 2130969118, 2130969133, 2130969263, 2130969264, 2130969265, 2130969266, 2130969269, 2130969270,
            2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969430, 2130969431,
            2130969432, 2130969453, 2130969455, 2130969478, 2130969480, 2130969481, 2130969482, 2130969500, 2130969505,
            2130969507, 2130969508, 2130969552, 2130969553, 2130969605, 2130969665, 2130969667, 2130969668, 2130969669,
            2130969671, 2130969672, 2130969673, 2130969674, 2130969680, 2130969681, 2130969736, 2130969737, 2130969739,
            2130969740, 2130969776, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791, 2130969792,
            2130969793, 2130969794, 2130969795};
    public static int[] STYLEABLE_t = {2130968640, 2130968651, 2130968661, 2130968662, 2130968663, 2130968664, 2130968665,
            2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675,
            2130968676, 2130968677, 2130969120, 2130969121, 2130969187, 2130969336, 2130969340, 2130969408, 2130969410,
            2130969774, 2130969775};
    public static int[] STYLEABLE_u = {16843065, 2130969109, 2130969136, 2130969349, 2130969525, 2130969527, 2130969748,
            2130969751, 2130969756};
    public static int[] STYLEABLE_v = {2130968616, 2130968659, 2130968980, 2130969030, 2130969031, 2130969032, 2130969033,
            2130969034, 2130969035, 2130969036, 2130969113, 2130969345, 2130969400, 2130969422, 2130969424, 2130969425,
            2130969488};
    public static int[] STYLEABLE_w = {16843072, 2130968865, 2130969153, 2130969511, 2130969519};
    public static int[] STYLEABLE_x = {16843039, 16843040, 16843840, 2130968659, 2130968684, 2130968685, 2130968686,
            2130968687, 2130968688, 2130968690, 2130968691, 2130968692, 2130968693, 2130969099, 2130969283, 2130969284,
            2130969285, 2130969422, 2130969424, 2130969425, 2130969429, 2130969511, 2130969519, 2130969524};
    /**
     * Java names are case-sensitive, so STYLEABLE_V and STYLEABLE_v are separate fields with
     * unrelated contents: one entry here, 17 in STYLEABLE_v.
     */
    public static int[] STYLEABLE_V = {2130968625};
    public static int[] STYLEABLE_W = {2130969477, 2130969522};
    public static int[] STYLEABLE_X = {16843071, 16843072, 2130968730, 2130968731, 2130968732, 2130968734, 2130968735,
            2130968736, 2130968879, 2130968880, 2130968882, 2130968883, 2130968885};
    public static int[] STYLEABLE_Y = {16843016, 2130968741, 2130968742, 2130968743};
    public static int[] STYLEABLE_Z = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968747,
            2130968748, 2130968752, 2130968753, 2130968756, 2130968757, 2130968758, 2130968760, 2130968761, 2130968762,
            2130968763, 2130968764, 2130968765, 2130968766, 2130968771, 2130968772, 2130968773, 2130968775, 2130968784,
            2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968998, 2130969110, 2130969124,
            2130969129, 2130969490, 2130969511, 2130969519, 2130969529, 2130969682, 2130969692};
    public static int[] STYLEABLE_P0 = {2130968746, 2130968767, 2130968768, 2130968769, 2130969509, 2130969542,
            2130969544};
    public static int[] STYLEABLE_Q0 = {2130969137, 2130969139, 2130969140};
    public static int[] STYLEABLE_R0 = {2130968780, 2130968783};
    public static int[] STYLEABLE_U0 = {2130968781, 2130969314, 2130969510};
    public static int[] STYLEABLE_Y0 = {2130968795, 2130968796, 2130968797, 2130968886, 2130969014, 2130969015,
            2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969029, 2130969093, 2130969339,
            2130969494, 2130969496, 2130969580, 2130969719, 2130969721, 2130969722, 2130969729, 2130969732, 2130969735};
    public static int[] STYLEABLE_Z0 = {2130969197, 2130969198};
    public static int[] STYLEABLE_a1 = {16843173, 16843551, 16844359, 2130968626, 2130969183};
    public static int[] STYLEABLE_b1 = {16843015, 2130968719, 2130968728, 2130968729};
    /**
     * Compared with STYLEABLE_f1, this array lacks 16843189 and 16843190 after offset 12, so later
     * shared ids sit two places lower here: 16843551 is at offset 13 in this array and at 15 in
     * STYLEABLE_f1.
     */
    public static int[] STYLEABLE_c1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
            16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632,
            2130968679, 2130968680, 2130968681, 2130968739, 2130968869, 2130968957, 2130969062, 2130969063, 2130969064,
            2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073,
            2130969074, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969199, 2130969200, 2130969201,
            2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210,
            2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219,
            2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228,
            2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237,
            2130969238, 2130969239, 2130969240, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247,
            2130969248, 2130969249, 2130969391, 2130969392, 2130969438, 2130969446, 2130969760, 2130969762, 2130969777};
    /**
     * Shares many ids with STYLEABLE_c1 but places five other values before them, so 16843039, at
     * offset 9 in STYLEABLE_c1, is at offset 7 here.
     */
    public static int[] STYLEABLE_d1 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039,
            16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968679, 2130968680, 2130968681, 2130968739,
            2130968866, 2130968869, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068,
            2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969076, 2130969077, 2130969078,
            2130969079, 2130969080, 2130969191, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204,
            2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213,
            2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222,
            2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231,
            2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240,
            2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969252};
    public static int[] STYLEABLE_e1 = {2130968871, 2130969451};
    /**
     * Ends at 2130969762, without the final 2130969777 of STYLEABLE_c1, and adds 2130968935 among
     * the larger values, so offsets taken from one of these arrays cannot be reused on the other.
     */
    public static int[] STYLEABLE_f1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
            16843840, 2130968632, 2130968679, 2130968680, 2130968681, 2130968739, 2130968869, 2130968935, 2130968957,
            2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070,
            2130969071, 2130969072, 2130969073, 2130969074, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080,
            2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207,
            2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216,
            2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225,
            2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234,
            2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969242, 2130969243, 2130969244,
            2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969391, 2130969392, 2130969438, 2130969446,
            2130969760, 2130969762};
    public static int[] STYLEABLE_g1 = {2130969182, 2130969578};
    public static int[] STYLEABLE_h1 = {16842931, 2130969194, 2130969195, 2130969196, 2130969241, 2130969250,
            2130969251};
    public static int[] STYLEABLE_i1 = {2130968639, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917,
            2130968918, 2130968920, 2130968921};
    public static int[] STYLEABLE_j1 = {2130968637, 2130968638, 2130968678, 2130968803, 2130968962, 2130969098,
            2130969551, 2130969694};
    public static int[] STYLEABLE_k1 = {2130968980};
    public static int[] STYLEABLE_l1 = {2130968794, 2130968980, 2130969022, 2130969023, 2130969110, 2130969529,
            2130969534};
    public static int[] STYLEABLE_m1 = {2130968682, 2130968683};
    public static int[] STYLEABLE_p1 = {16842766, 2130968659, 2130968660, 2130968694, 2130968980, 2130968998,
            2130969037, 2130969038, 2130969110, 2130969122, 2130969338, 2130969471, 2130969490, 2130969511, 2130969519,
            2130969529, 2130969769};
    /**
     * Its one entry equals the offset-0 entry of STYLEABLE_m1, so offset 0 reads the same id from
     * both, while STYLEABLE_m1 also allows offset 1.
     */
    public static int[] STYLEABLE_F1 = {2130968682};
    public static int[] STYLEABLE_H1 = {2130969170, 2130969261};
    public static int[] STYLEABLE_I1 = {2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088,
            2130969089};
    public static int[] STYLEABLE_J1 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969081, 2130969090,
            2130969091, 2130969092, 2130969767};
    public static int[] STYLEABLE_K1 = {16843017, 16843264, 2130969095};
    public static int[] STYLEABLE_O1 = {16842755, 16842960, 16842961};
    /**
     * Drops the middle entry of STYLEABLE_O1, so 16842961 is at offset 1 here but at offset 2
     * there.
     */
    public static int[] STYLEABLE_P1 = {16842755, 16842961};
    public static int[] STYLEABLE_Q1 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};
    public static int[] STYLEABLE_R1 = {16843173, 16844052};
    public static int[] STYLEABLE_S1 = {2130968628, 2130968713, 2130968887, 2130968908, 2130969420, 2130969491,
            2130969492, 2130969493, 2130969779};
    public static int[] STYLEABLE_T1 = {2130969283, 2130969284, 2130969285, 2130969422, 2130969424, 2130969425,
            2130969427, 2130969429};
    public static int[] STYLEABLE_U1 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968912, 2130969097, 2130969391, 2130969393, 2130969760,
            2130969762};
    public static int[] STYLEABLE_V1 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130968912, 2130969097, 2130969391, 2130969393, 2130969760, 2130969762, 2130969781,
            2130969782, 2130969783, 2130969784};
    public static int[] STYLEABLE_W1 = {2130968912, 2130968957, 2130969097, 2130969180, 2130969393, 2130969438,
            2130969440, 2130969441, 2130969442, 2130969443, 2130969545, 2130969760};
    /**
     * Matches STYLEABLE_V1 through offset 15, then ends with 2130969780 to 2130969783 instead of
     * 2130969781 to 2130969784, so 2130969781 is at offset 17 here and 16 in STYLEABLE_V1.
     */
    public static int[] STYLEABLE_X1 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130968912, 2130969097, 2130969391, 2130969393, 2130969760, 2130969762, 2130969780,
            2130969781, 2130969782, 2130969783};
    public static int[] STYLEABLE_Y1 = {2130969097, 2130969393, 2130969394, 2130969395, 2130969411, 2130969413,
            2130969414, 2130969764, 2130969765, 2130969766};
    public static int[] STYLEABLE_Z1 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
            16843702, 2130968679, 2130968680, 2130968681, 2130968739, 2130968869, 2130969199, 2130969200, 2130969201,
            2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210,
            2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219,
            2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228,
            2130969229, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238,
            2130969239, 2130969240, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248,
            2130969249, 2130969337, 2130969342, 2130969348, 2130969352};
    public static int[] STYLEABLE_a2 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968946, 2130968951,
            2130969343, 2130969528};
    public static int[] STYLEABLE_b2 = {16842931, 16842996, 16842997, 16843137};
    public static int[] STYLEABLE_c2 = {2130969134, 2130969138};
    public static int[] STYLEABLE_d2 = {16843436, 16843437};
    public static int[] STYLEABLE_e2 = {2130968652, 2130968653, 2130968654, 2130968655, 2130968659};
    public static int[] STYLEABLE_f2 = {2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291};
    public static int[] STYLEABLE_g2 = {16843296, 16843916, 2130968970, 2130969537, 2130969538, 2130969539, 2130969540};
    public static int[] STYLEABLE_o2 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968659,
            2130968660, 2130968896, 2130968980, 2130969123, 2130969125, 2130969126, 2130969127, 2130969130, 2130969131,
            2130969490, 2130969511, 2130969519, 2130969581, 2130969582, 2130969734};
    public static int[] STYLEABLE_J2 = {16842766, 2130968745, 2130969509, 2130969544};
    public static int[] STYLEABLE_O2 = {16843277, 2130968659, 2130968922, 2130968923, 2130968924, 2130968925,
            2130969407, 2130969479, 2130969796, 2130969797, 2130969798};
    public static int[] STYLEABLE_Y2 = {16843191, 16843192, 16843193, 16843194, 2130969151, 2130969163, 2130969164,
            2130969171, 2130969172, 2130969177};
    public static int[] STYLEABLE_j3 = {16843237, 2130968733, 2130968747, 2130968749, 2130968750, 2130968751,
            2130968752, 2130969490, 2130969511, 2130969519, 2130969572, 2130969581, 2130969582};
    public static int[] STYLEABLE_k3 = {16843015, 2130968719, 2130968721, 2130968723, 2130968724, 2130968728,
            2130968738, 2130968754, 2130969001, 2130969008, 2130969771};
    public static int[] STYLEABLE_v3 = {2130969573, 2130969574};
    public static int[] STYLEABLE_w3 = {2130968947, 2130968949, 2130968950, 2130968952, 2130969189};
    public static int[] STYLEABLE_x3 = {2130968728, 2130969771};
    public static int[] STYLEABLE_A3 = {2130969511, 2130969519};
    public static int[] STYLEABLE_D3 = {2130969697, 2130969698, 2130969699, 2130969700, 2130969752, 2130969753,
            2130969754};
    public static int[] STYLEABLE_E3 = {16843958, 16844159, 2130969260};
    /**
     * Differs from STYLEABLE_E3 only at offset 0; offsets 1 and 2 read 16844159 and 2130969260
     * from either array.
     */
    public static int[] STYLEABLE_I3 = {16842804, 16844159, 2130969260};
    public static int[] STYLEABLE_M3 = {2130968659, 2130968782, 2130969181};
    public static int[] STYLEABLE_N3 = {2130969279, 2130969281, 2130969400, 2130969590, 2130969720};
    public static int[] STYLEABLE_T3 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static int[] STYLEABLE_U3 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
            16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968627,
            2130968872, 2130969130, 2130969131, 2130969409, 2130969526, 2130969742};
    public static int[] STYLEABLE_V3 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
            2130969470, 2130969583};
    public static int[] STYLEABLE_W3 = {2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358};
    public static int[] STYLEABLE_X3 = {2130968632, 2130968957, 2130969390, 2130969392, 2130969438, 2130969760};
    public static int[] STYLEABLE_Y3 = {2130969412, 2130969415};
    public static int[] STYLEABLE_Z3 = {2130968635, 2130968909, 2130969191, 2130969359, 2130969391, 2130969530};
    public static int[] STYLEABLE_a4 = {2130968926, 2130969192};
    public static int[] STYLEABLE_b4 = {2130969639, 2130969640, 2130969641};
    public static int[] STYLEABLE_c4 = {16843093, 16843097, 16843173, 2130969282, 2130969511};
    public static int[] STYLEABLE_d4 = {2130968612, 2130968659, 2130968980, 2130969149, 2130969150, 2130969155,
            2130969156, 2130969160, 2130969161, 2130969162, 2130969174, 2130969175, 2130969176, 2130969177, 2130969186,
            2130969344};
    public static int[] STYLEABLE_e4 = {2130969103, 2130969158, 2130969346, 2130969422, 2130969427, 2130969429,
            2130969511, 2130969519};
    public static int[] STYLEABLE_f4 = {16842931, 16842964, 16842973, 16843039, 2130968697, 2130968949, 2130968950,
            2130968968, 2130968980, 2130969103, 2130969150, 2130969152, 2130969154, 2130969155, 2130969156, 2130969157,
            2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969173,
            2130969175, 2130969177, 2130969178, 2130969344, 2130969511, 2130969519, 2130969584, 2130969585, 2130969586,
            2130969587, 2130969743};
    public static int[] STYLEABLE_N4 = {2130968779, 2130969638};
    public static int[] STYLEABLE_O4 = {2130968954, 2130968955, 2130968956, 2130969259, 2130969333, 2130969341,
            2130969396, 2130969405, 2130969416, 2130969744, 2130969745, 2130969746};
    public static int[] STYLEABLE_P4 = {16843126, 16843465, 2130969419};
    public static int[] STYLEABLE_Q4 = {2130969569};
    public static int[] STYLEABLE_R4 = {16842972, 16843551, 2130969230, 2130969391, 2130969777};
    /**
     * Its one value, 2130969314, is also the entry at offset 1 of STYLEABLE_U0, so the same id has
     * offset 0 here.
     */
    public static int[] STYLEABLE_S4 = {2130969314};
    public static int[] STYLEABLE_U4 = {2130969350, 2130969773};
    public static int[] STYLEABLE_V4 = {2130969421, 2130969428};
    public static int[] STYLEABLE_W4 = {16842948, 16842987, 16842993, 2130969039, 2130969040, 2130969041, 2130969042,
            2130969043, 2130969193, 2130969489, 2130969550, 2130969560};
    public static int[] STYLEABLE_X4 = {2130969143};
    public static int[] STYLEABLE_Z4 = {2130968689};
    public static int[] STYLEABLE_b5 = {16842804, 16843087, 16843088, 2130968659, 2130968927, 2130968929, 2130968980,
            2130969094, 2130969111, 2130969400, 2130969581, 2130969582, 2130969718};
    public static int[] STYLEABLE_c5 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364,
            2130968630, 2130968631, 2130968642, 2130968649, 2130968659, 2130968784, 2130968864, 2130968928, 2130969100,
            2130969103, 2130969111, 2130969132, 2130969190, 2130969475, 2130969476, 2130969497, 2130969498, 2130969499,
            2130969588, 2130969597, 2130969770, 2130969778};
    public static int[] STYLEABLE_d5 = {2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968897,
            2130968898, 2130968899, 2130968900, 2130968901};
    public static int[] STYLEABLE_o5 = {2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884,
            2130968885, 2130969511, 2130969519, 2130969581, 2130969582};
    public static int[] STYLEABLE_p5 = {16843039, 16843040, 16843840, 2130968659, 2130968684, 2130968890, 2130969511,
            2130969519};
    public static int[] STYLEABLE_v5 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969101, 2130969102,
            2130969184, 2130969185, 2130969351, 2130969695, 2130969696, 2130969701, 2130969702, 2130969703, 2130969707,
            2130969708, 2130969709, 2130969713, 2130969714, 2130969715, 2130969748, 2130969749, 2130969750,
            2130969755};
    public static int[] STYLEABLE_w5 = {2130969547, 2130969548, 2130969549};
    public static int[] STYLEABLE_x5 = {16843039, 2130968610, 2130968633, 2130968656, 2130968659, 2130968660,
            2130968980, 2130969334, 2130969511, 2130969519};
    public static int[] STYLEABLE_I5 = {16842930, 16843126, 16843131, 16843362, 2130969454};
    /**
     * 2130968870 is at offset 1 here but at offset 0 in STYLEABLE_K7, and 16842960 at offset 0
     * here also opens STYLEABLE_J7 and STYLEABLE_O7.
     */
    public static int[] STYLEABLE_J5 = {16842960, 2130968870};
    public static int[] STYLEABLE_K5 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 is at offset 0 here and in STYLEABLE_j, but at offset 1 in STYLEABLE_i, where
     * 16842960 comes first.
     */
    public static int[] STYLEABLE_L5 = {16843161};
    public static int[] STYLEABLE_M5 = {2130968930};
    public static int[] STYLEABLE_N5 = {16843044, 16843045, 16843074, 2130969532, 2130969558, 2130969601, 2130969602,
            2130969606, 2130969704, 2130969705, 2130969706, 2130969747, 2130969757, 2130969758};
    public static int[] STYLEABLE_O5 = {2130969771};
    public static int[] STYLEABLE_P5 = {16842754, 16842994, 16843087};
    public static int[] STYLEABLE_Q5 = {2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614,
            2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623,
            2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969632, 2130969633,
            2130969635, 2130969636, 2130969637};
    public static int[] STYLEABLE_R5 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
            16843107, 16843108, 16843692, 16844165, 2130969082, 2130969091, 2130969642, 2130969691};
    public static int[] STYLEABLE_f6 = {2130969686};
    /**
     * Holds 74 entries, so offsets 0 to 73 are valid; 73 reads 2130969596 and 74 would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] STYLEABLE_h6 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
            2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710,
            2130968711, 2130968712, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968910,
            2130968911, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995,
            2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969009, 2130969010, 2130969013,
            2130969105, 2130969106, 2130969107, 2130969108, 2130969114, 2130969115, 2130969116, 2130969117, 2130969433,
            2130969434, 2130969435, 2130969436, 2130969437, 2130969448, 2130969449, 2130969450, 2130969467, 2130969468,
            2130969469, 2130969511, 2130969519, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969567,
            2130969568, 2130969594, 2130969595, 2130969596};
    public static int[] STYLEABLE_C7 = {16842804, 2130968996, 2130968997};
    /**
     * Ids 2130968873 to 2130968878 also appear in STYLEABLE_a, but five smaller values come before
     * them here, so 2130968873 is at offset 5 in this array and at 3 in STYLEABLE_a.
     */
    public static int[] STYLEABLE_G7 = {16842927, 16843072, 2130968720, 2130968792, 2130968793, 2130968873, 2130968874,
            2130968875, 2130968876, 2130968877, 2130968878, 2130969278, 2130969280, 2130969335, 2130969344, 2130969398,
            2130969399, 2130969454, 2130969589, 2130969591, 2130969592, 2130969719, 2130969723, 2130969724, 2130969725,
            2130969726, 2130969727, 2130969728, 2130969730, 2130969731};
    public static int[] STYLEABLE_H7 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087,
            2130968659};
    /**
     * Holds 16843552 to 16843560 followed by 16843770 and 16843840, the same values that
     * STYLEABLE_U1 keeps at offsets 1 to 11, so each is one place lower here.
     */
    public static int[] STYLEABLE_I7 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840};
    public static int[] STYLEABLE_J7 = {16842960, 2130968648, 2130968867, 2130968868, 2130968974, 2130969192,
            2130969388, 2130969438, 2130969561, 2130969759, 2130969761};
    public static int[] STYLEABLE_K7 = {2130968870, 2130969484, 2130969485, 2130969486, 2130969487};
    public static int[] STYLEABLE_L7 = {16842752, 16842970, 2130969423, 2130969426, 2130969693};
    public static int[] STYLEABLE_M7 = {16842964, 2130968659, 2130968660};
    /**
     * A single entry, so only offset 0 is valid; its value 16842948 is also the offset-0 entry of
     * STYLEABLE_c1, STYLEABLE_d1, STYLEABLE_f1 and STYLEABLE_Z1.
     */
    public static int[] STYLEABLE_N7 = {16842948};
    /**
     * Three entries in ascending order, so offsets 0 to 2 are valid; 16842960 at offset 0 here is
     * at offset 1 in STYLEABLE_c1, STYLEABLE_f1 and STYLEABLE_O1.
     */
    public static int[] STYLEABLE_O7 = {16842960, 16842994, 16842995};
}
