package bitmaptransform;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Glide's CenterCrop under a renamed name: scales the image to fill the view and crops the rest.
 */
public class CropTransformation extends CenterCrop {
}
