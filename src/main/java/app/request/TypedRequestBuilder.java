/*
 * Empty Glide TransitionOptions subclass that fixes its self type for chained calls.
 */
package app.request;

public final class TypedRequestBuilder<TranscodeType> extends com.bumptech.glide.TransitionOptions<TypedRequestBuilder<TranscodeType>, TranscodeType> {
}
