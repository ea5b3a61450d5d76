/*
 * Caches the round photo view of one cover-flow item, tied to its adapter.
 */
package cn.quadetra.miliantc.adapter;

import cn.vikinginc.library.ui.view.CircleImageView;

class PhotoHolder{

    final PhotoCoverAdapter adapter ;
    CircleImageView photoView;

    PhotoHolder( PhotoCoverAdapter adapter ){
        this.adapter = adapter;
    }
}
