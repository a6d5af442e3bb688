/*
 * Plain holder of six public float fields, Z12 through Z24, with no behavior.
 */
package com.solbevio.code.algorithm;

public class CsResistanceArray {

    public float Z12;
    public float Z34;
    public float Z23;
    public float Z13;
    public float Z14;
    public float Z24;
}
