package h0;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import composeadapters.Calls;

/**
 * Thin class for Compose's GraphicsLayerScope under its obfuscated name, over the real scope: b
 * sets alpha, c camera distance, d rotation about the y axis, g and i the x and y scale, k the
 * shape and l the transform origin; N gives the density (N.a()); M is the clip flag and z the
 * changed-fields bits, which flush() hands on to the real scope.
 */
public final class C_2 {
    public final GraphicsLayerScope scope;
    public final Density N;
    public boolean M;
    public int z;

    public C_2(GraphicsLayerScope scope) {
        this.scope = scope;
        this.N = new Density(scope);
        this.M = scope.getClip();
    }

    public void b(float alpha) {
        scope.setAlpha(alpha);
    }

    public void c(float distance) {
        scope.setCameraDistance(distance);
    }

    public void d(float degrees) {
        scope.setRotationY(degrees);
    }

    public void g(float scale) {
        scope.setScaleX(scale);
    }

    public void i(float scale) {
        scope.setScaleY(scale);
    }

    public void k(c5.e_2 shape) {
        scope.setShape(shape.shape);
    }

    public void l(long transformOrigin) {
        Calls.callOn(scope, "setTransformOrigin-__ExYCQ", transformOrigin);
    }

    /** Hands the clip flag, which callers set directly, on to the real scope. */
    public void flush() {
        if (M != scope.getClip()) {
            scope.setClip(M);
        }
    }

    /** The scope's density. */
    public static final class Density {
        private final GraphicsLayerScope scope;

        Density(GraphicsLayerScope scope) {
            this.scope = scope;
        }

        public float a() {
            return scope.getDensity();
        }
    }
}
