package com.lorvofen.liaoba.common.networks.traditional;

import com.bumptech.glide.request.RequestOptions;

/**
 * The RequestOptions type GlideRequests keeps (written by hand in place of the generated one).
 */
public final class GlideOptions extends RequestOptions {
}
