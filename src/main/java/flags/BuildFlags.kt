package flags

/**
 * The SDK's build-time settings handed to its codecs (XorCipher, ByteTransformer); none of the
 * code in the build reads a member of it.
 */
class BuildFlags
