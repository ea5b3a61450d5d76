/*
 * An empty package-private class with no fields or methods.
 */
package cn.quadetra.miliantc.adapter;

class Placeholder {
}
