/*
 * Single callback that takes one boolean, named switchOn, and returns nothing.
 */
package cn.quadetra.miliantc.fragment;

public interface ToggleCallback {
    public void onToggle(boolean switchOn);
}
