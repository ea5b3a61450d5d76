package cn.quadetra.miliantc.log;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks an image file toward a byte budget, first by optional subsampling on decode, then by
 * stepping the JPEG quality down.
 */
public class ImageCompressTool {


private static final Logger log = Logger.getLogger(ImageCompressTool.class) ;

	/**
	 * 压缩图片   真正压缩的方法
	 * @param targetFile 目标文件
	 * @param originalPath 图片原路径
	 * @param targetSize 目标大小 单位byte  1024 * 1024 = 1M
	 * @param spaceFirst 是否先进行尺寸的压缩
	 * @param targetWidth 目标宽度
	 * @param targetHeight 目标高度
	 * @return 目标文件的路径
	 * @Description 压缩图片到一定大小，单位为byte
	 */
	public static String compressImage(File targetFile, String originalPath,int targetSize,boolean spaceFirst ,int targetWidth, int targetHeight) {
		Bitmap photo = null ;
		if(spaceFirst){
			log.debug("ImageCompressTool  --  先缩放");
			photo = decodeSampledBitmap(originalPath, targetWidth, targetHeight);
		}else{
			photo = BitmapFactory.decodeFile(originalPath);
		}
		if(photo != null){
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			photo.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			// Quality drops by 5 per pass. The loop stops once the encoded size fits or quality
			// reaches 5, so the saved file can still be larger than targetSize.
			int scale = 100 ;//压缩比
			while (baos.toByteArray().length > targetSize) {
				// Without the reset, each pass would append to the last one and the size check
				// would count every encoding so far.
				baos.reset() ; //重置       重要  
				scale -= 5;
				photo.compress(Bitmap.CompressFormat.JPEG, scale, baos);//这里压缩的百分比并不是生成图片大小的百分比
				if(scale <= 5){
					break ;
				}
				log.debug("ImageCompressTool质量压缩比例："+scale);
			}
			// The file is written at the last quality whose size was measured. E.g. if quality 80
			// fits, the file is written at 80.
			FileOutputStream fos = null ;
			try {
				// 确定路径
				fos = new FileOutputStream(targetFile);
				// 把位图输出到指定的文件中
				photo.compress(Bitmap.CompressFormat.JPEG, scale, fos);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return null ;
			}finally{
				if(baos != null){
					try {
						baos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if(fos != null){
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				// Recycling frees the pixel memory, so the bitmap can't be drawn or compressed
				// after this.
				if(photo != null && !photo.isRecycled()){
					log.debug("photo回收压缩图片");
					photo.recycle();
				}
			}
		}else{
			log.debug("ImageCompressTool  --  bitmap is null");
			return null ;
		}
		// An image that can't be decoded, or a target file that can't be opened, gives null.
		return targetFile != null ? targetFile.getAbsolutePath() : null ;
	}
	
	
	/**
	 * 根据路径获得图片缩放后的图片资源
	 */
	public static Bitmap decodeSampledBitmap(String pathName, int reqWidth, int reqHeight) {
		// The first decode reads only the bounds and allocates no pixels, so the sample size is
		// known before the real decode.
		final BitmapFactory.Options options = new BitmapFactory.Options();
		//只解析图片边沿，获取宽高
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, options);
		// 取消只解析图片边沿
		options.inJustDecodeBounds = false;
		// 根据计算的比例，压缩图片
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		log.debug("尺寸压缩比例 = "+options.inSampleSize);
		return BitmapFactory.decodeFile(pathName, options);
	}

	/**
	 * 计算压缩比例
	 * @Description 控制规定长宽，来压缩图片
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// 源图片的高度和宽度
		int h = options.outHeight;
		int w = options.outWidth;
		int scale = 1;
		
		//直接按照指定图片的尺寸来取样
		while(h > reqHeight || w > reqWidth){
			w /= 2 ;
			h /= 2 ;
			scale *= 2 ;
		}
		return scale;
	}
}
