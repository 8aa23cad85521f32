package com.vellanex.combohbaandbio;

/**
 * One item of the half-circle list. ScrollAdapter reads only how many there are.
 */
public class MyBean {
}
