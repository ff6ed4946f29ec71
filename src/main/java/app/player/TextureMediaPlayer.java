/*
 * Extends the forwarding player so video goes to a SurfaceTexture it holds. While a texture is
 * held, setDisplay and setSurface are ignored. The texture is released on reset, release or
 * replacement.
 */
package app.player;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;

@TargetApi(android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class TextureMediaPlayer extends ProxyPlayer implements PlayerApi, TextureHolder {

    public SurfaceTexture surfaceTexture;

    public TextureReleaser releaser;

    @Override
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        // The same texture returns early, so the one in use is not released and rebuilt.
        if (this.surfaceTexture == surfaceTexture) return;
        releaseSurfaceTexture();
        this.surfaceTexture = surfaceTexture;
        if (surfaceTexture == null) {
            super.setSurface(null);
        } else {
            Surface surface = new Surface(surfaceTexture);
            // Uses super.setSurface because this class's own setSurface now ignores calls, since a
            // texture is held.
            super.setSurface(surface);
        }
    }

    @Override
    public void release() {
        super.release();
        releaseSurfaceTexture();
    }

    @Override
    public void reset() {
        super.reset();
        releaseSurfaceTexture();
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        // A held texture takes precedence over any display or surface supplied from outside.
        if (surfaceTexture == null) {
            super.setDisplay(sh);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (surfaceTexture == null) {
            super.setSurface(surface);
        }
    }

    public void releaseSurfaceTexture() {
        // A set releaser takes over releasing the texture; otherwise it is released here. Nulling
        // the field makes repeated calls do nothing.
        if (surfaceTexture == null) return;
        if (releaser != null) {
            releaser.release(surfaceTexture);
        } else {
            surfaceTexture.release();
        }
        surfaceTexture = null;
    }

    public TextureMediaPlayer(PlayerApi delegate) {
        super(delegate);
    }


    @Override
    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    @Override
    public void setReleaser(TextureReleaser releaser) {
        this.releaser = releaser;
    }
}
