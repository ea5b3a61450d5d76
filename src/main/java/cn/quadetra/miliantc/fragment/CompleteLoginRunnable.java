/*
 * Runnable that makes the fragment's host activity start location through LoginSupport. The host
 * must implement that interface, otherwise the cast throws ClassCastException.
 */
package cn.quadetra.miliantc.fragment;

import cn.quadetra.miliantc.app.LoginSupport;

class CompleteLoginRunnable implements Runnable
{
	final LoginFragmentComplete fragment;

	CompleteLoginRunnable(LoginFragmentComplete fragment)
	{
		super();
		this.fragment = fragment;
	}

	public void run()
	{
		((LoginSupport)fragment.getActivity()).startLocation();
	}
}
