package app.multi;

/**
 * Glide's CenterCrop under another renamed name (see bitmaptransform.CropTransformation).
 */
public class h_2 extends bitmaptransform.CropTransformation {
}
