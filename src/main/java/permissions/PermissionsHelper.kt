package permissions

/**
 * Holds the headless [PermissionsFragment] of an activity: the Koin factory (KoinDefinitionFactory 0) looks it up
 * under its tag or adds it, and the location flow asks for permissions through it.
 */
class PermissionsHelper {
    lateinit var fragment: PermissionsFragment
}
