package events

/** The outcome of one backend call, as the fetchers in app.remote.tasks emit it. */
sealed class ApiResult

/**
 * data is untyped; consumers cast it to what the call returns.
 */
class ApiSuccess(@JvmField val data: Any?) : ApiResult()

/** The call failed; [throwable] is the failure's message (may be null). */
class ApiError(@JvmField val throwable: String?) : ApiResult()

/** What a screen observes while a backend call runs and after it ends. */
sealed class UiEvent

/**
 * Carries no data; only its type matters.
 */
class LoadingEvent : UiEvent()

class SuccessEvent(@JvmField val data: Any?) : UiEvent()

class ErrorEvent(@JvmField val throwable: String?) : UiEvent()
