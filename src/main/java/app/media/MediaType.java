/*
 * Lists the four media kinds: image, video, audio and document.
 */
package app.media;

public enum MediaType {
    Image,
    Video,
    Audio,
    Document
}
