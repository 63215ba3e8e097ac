package analytics2

import logging.LogHelper
import logging.Logger
import logging.TaggedLogger

/**
 * 모듈 생명주기 관리 클래스
 */
object HceCallManager {
    const val VERSION = "HceCall v1.6.0"

    var mode: Mode? = null

    enum class Mode {
        DEV,
        DEBUG,
        RELEASE
    }

    /**
     * 모드를 초기화하고 등록된 Logger 를 해제함.
     */
    fun shutdown() {
        mode = null
        // EventReporter instances are released before the list is cleared, since clear alone would
        // not release them.
        Logger.getLoggers().forEach { if (it is EventReporter) it.release() }
        Logger.clear()
    }

    /**
     * Logger 태그 뒤에 사용자 정의값을 붙임.
     */
    fun setLogPostfix(postfix: String) {
        Logger.getLoggers().forEach {
            if (it is LogHelper) {
                // Overwrites the whole tag, so calling this again replaces the previous postfix
                // rather than appending.
                it.tag = "$VERSION $postfix"
            }
        }
    }

    // 모드에 따른 Logger 설정 초기화
    fun applyMode(mode: Mode) {
        // Re-applying the current mode is a no-op, so existing loggers are kept.
        if (HceCallManager.mode == mode) return
        HceCallManager.mode = mode

        // Clears every logger before adding the mode's set, so loggers added elsewhere are dropped
        // too.
        Logger.getLoggers().forEach { if (it is EventReporter) it.release() }
        Logger.clear()
        // 모드 별 Logger 추가.
        when (mode) {
            Mode.DEV -> {
                Logger.add(LogHelper())
            }
            Mode.DEBUG -> {
                Logger.add(LogHelper(tag = VERSION, loggingLevel = android.util.Log.INFO))
            }
            Mode.RELEASE -> {
                Logger.add(TaggedLogger(VERSION))
            }
        }

        // An EventReporter is added in every mode; shutdown releases it before clearing.
        Logger.add(EventReporter())
    }
}
