// Stand-in for ijkplayer's IMediaDataSource (a custom media source); the app only passes it through.
package tv.danmaku.ijk.media.player.misc;

/**
 * Empty here, unlike ijkplayer's interface, which declares readAt, getSize and close.
 */
public interface IMediaDataSource {
}
