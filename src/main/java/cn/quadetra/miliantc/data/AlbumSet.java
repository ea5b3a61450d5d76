/*
 * Holds one public, mutable list of PhotoBeen, which stays null until assigned.
 */
package cn.quadetra.miliantc.data;

import cn.quadetra.miliantc.beens.PhotoBeen;

import java.util.List;

public class AlbumSet {
	
	public List<PhotoBeen> photoList ;
}
