/*
 * Declares an empty package-private class that has no fields or methods.
 */
package cn.quadetra.miliantc.adapter;

class EmptyHolder {
}
