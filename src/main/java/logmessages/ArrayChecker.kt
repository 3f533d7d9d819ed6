package logmessages

/** Whether classes are present in the app, by their full names. */
class ArrayChecker {
    /** True when every one of [classNames] can be loaded. */
    fun check(classNames: Array<String>): Boolean = classNames.all { runCatching { Class.forName(it) }.isSuccess }
}
