/*
 * Empty marker type that carries no data or behaviour.
 */
package com.seltavik.ld.dict.archit.model;

public class Placeholder {
    public Placeholder() {}
}
