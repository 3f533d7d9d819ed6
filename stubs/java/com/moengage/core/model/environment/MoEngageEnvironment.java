// Stand-in for the engagement SDK's (MoEngage) environment type, which no registry serves.
package com.moengage.core.model.environment;

/** DEFAULT follows the build: a debuggable build counts as TEST. */
public enum MoEngageEnvironment {
    DEFAULT, LIVE, TEST
}
