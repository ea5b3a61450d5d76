/*
 * Clickable span for GiftReceiveListFragment. A click opens GiftActivity with the fragment's uid
 * and head image URL as Bundle extras.
 */
package cn.quadetra.miliantc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.quadetra.miliantc.GiftActivity;

class GiftLinkSpan extends ClickableSpan {
	final GiftReceiveListFragment fragment;

	GiftLinkSpan(GiftReceiveListFragment giftreceivelistfragment) {
		super();
		fragment = giftreceivelistfragment;
	}

	public void onClick(View view)
    {
        Intent intent = (new Intent()).setClass(fragment.getActivity(), GiftActivity.class);
        Bundle bundle = new Bundle();
        // uid and headUrl are read when the span is clicked, so the extras carry whatever values
        // the fragment holds at that moment.
        bundle.putInt("UID", fragment.uid);
        bundle.putString("URL", fragment.headUrl);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
