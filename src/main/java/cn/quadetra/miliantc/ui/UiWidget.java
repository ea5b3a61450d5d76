package cn.quadetra.miliantc.ui;

/**
 * Holds nothing; Main declares a field of this type and never uses it.
 */
public class UiWidget {
}
