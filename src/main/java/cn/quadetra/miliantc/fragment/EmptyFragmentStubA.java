/*
 * Package-private class that declares no fields, methods or constructors.
 */
package cn.quadetra.miliantc.fragment;

class EmptyFragmentStubA {
}
