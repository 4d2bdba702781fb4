/*
 * Collects stateless helpers for four jobs: extending vector-icon paths on a PathBuilder, joining
 * strings and reading JSON or HTTP error text, building billing and ApiState results, and two
 * Compose utilities. The path helpers all work on one caller-owned builder: createPath starts a
 * subpath, the add helpers continue it, and buildNodes finishes and returns the nodes. The
 * error-state helpers write the loading flag to the repository's loading flow before returning an
 * Error.
 */
package app.helpers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

import com.android.billingclient.api.BillingResult
import com.garnedor.bestbudget.base.BaseRepository
import com.garnedor.bestbudget.base.BaseRepositoryMakeApiCall2
import com.garnedor.bestbudget.data.model.ApiState

import java.util.HashMap

import kotlin.io.readText

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

import org.json.JSONObject

import retrofit2.Response

object CommonHelpers {
    /**
     * Draws to absolute x v1, closes the subpath, then opens a new one at (v2, v3) and draws h1 to
     * the right of it, so v2=4, v3=2, h1=3 ends at (7, 2).
     */
    fun addHorizontalClosedMove(builder: PathBuilder, v1: Float, v2: Float, v3: Float, h1: Float) {
        with(builder) {
            horizontalLineTo(v1)
            close()
            moveTo(v2, v3)
            horizontalLineToRelative(h1)
        }
    }

    /**
     * Draws to x=a on the current y, then straight to (b, c), and close returns to the subpath's
     * start point.
     */
    fun addHorizontalLineAndClose(builder: PathBuilder, a: Float, b: Float, c: Float) {
        with(builder) {
            horizontalLineTo(a)
            lineTo(b, c)
            close()
        }
    }

    /**
     * Closing first ends the previous subpath before moveTo opens the next one; vY and hX are
     * absolute coordinates.
     */
    fun addCloseMoveVertical(builder: PathBuilder, mX: Float, mY: Float, vY: Float, hX: Float) {
        with(builder) {
            close()
            moveTo(mX, mY)
            verticalLineTo(vY)
            horizontalLineTo(hX)
        }
    }

    /**
     * The first two steps are relative, so from (1, 1) with vY=2 and lXR=3 the pen is at (4, 3)
     * before the absolute lineTo and close.
     */
    fun addRelativeQuad(builder: PathBuilder, vY: Float, lXR: Float, lXR2: Float, lYR: Float) {
        with(builder) {
            verticalLineToRelative(vY)
            horizontalLineToRelative(lXR)
            lineTo(lXR2, lYR)
            close()
        }
    }

    /**
     * s.toString() turns null into "null", so a null s adds 4, and base 10 with "abc" gives 13.
     */
    fun lengthPlus(base: Int, s: String?): Int =
        base + s.toString().length

    /**
     * Returns a new builder with its subpath left open; sx=1, sy=1, vy1=2, hx1=3 reaches (4, 3),
     * then the pen goes to absolute y vy2.
     */
    fun createPath(sx: Float, sy: Float, vy1: Float, hx1: Float, vy2: Float): PathBuilder {
        return PathBuilder().apply {
            moveTo(sx, sy)
            verticalLineToRelative(vy1)
            horizontalLineToRelative(hx1)
            verticalLineTo(vy2)
        }
    }

    fun buildBillingResult(responseCode: Int, debug: String): BillingResult {
        return with(BillingResult.newBuilder()) {
            setResponseCode(responseCode)
            setDebugMessage(debug)
            build()
        }
    }

    /**
     * All four error helpers share this body: isLoading reaches the repository's loading flow
     * before the Error wrapping message is returned.
     */
    fun accountsErrorState(repository: BaseRepository, isLoading: Boolean, message: String): ApiState.Error {
        repository.getLoadingFlow().update(isLoading)
        return ApiState.Error(message)
    }

    fun categoryErrorState(repository: BaseRepository, isLoading: Boolean, message: String): ApiState.Error {
        repository.getLoadingFlow().update(isLoading)
        return ApiState.Error(message)
    }

    fun profileErrorState(repository: BaseRepository, isLoading: Boolean, message: String): ApiState.Error {
        repository.getLoadingFlow().update(isLoading)
        return ApiState.Error(message)
    }

    fun transactionsErrorState(repository: BaseRepository, isLoading: Boolean, message: String): ApiState.Error {
        repository.getLoadingFlow().update(isLoading)
        return ApiState.Error(message)
    }

    /**
     * value is never stored; data and msg become the Success payload unchanged.
     */
    fun <T : Any> successState(value: Any?, data: T, msg: String): ApiState.Success<T> {
        // Throws NullPointerException when value is null, before any Success is built.
        value!!
        return ApiState.Success(data, msg)
    }

    // The receiver forms that the repositories' helper flows call.
    @JvmName("accountsErrorStateOf")
    fun BaseRepository.accountsErrorState(loading: Boolean, message: String) = accountsErrorState(this, loading, message)

    @JvmName("categoryErrorStateOf")
    fun BaseRepository.categoryErrorState(loading: Boolean, message: String) = categoryErrorState(this, loading, message)

    /**
     * Because the receiver is Any?, null.successState(...) compiles and then throws in the null
     * check.
     */
    @JvmName("successStateOf")
    fun <T : Any> Any?.successState(data: T, msg: String) = successState(this, data, msg)

    @JvmName("readErrorBodyOf")
    fun Response<*>.readErrorBody() = readErrorBody(this)

    /**
     * The receiver is the JSON text, and key1 and base are passed through unchanged.
     */
    @JvmName("optJsonStringOf")
    fun String.optJsonString(key1: String, base: String) = optJsonString(this, key1, base)

    @JvmName("getJsonStringOf")
    fun String.getJsonString(key1: String) = getJsonString(this, key1)

    /**
     * Needs an open replace group: it ends that group, opens a sibling keyed by key1 and returns
     * that slot's value, which is Composer.Empty when nothing is stored yet.
     */
    fun rememberReplaceGroup(composer: Composer, key1: Int): Any? {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key1)
        return composer.rememberedValue()
    }

    /**
     * capacity only presizes the buffer, and a null a appends "null".
     */
    fun concatWithCapacity(capacity: Int, a: String?): String {
        return StringBuilder(capacity).append(a).toString()
    }

    /**
     * Joins a, b and c in that order, and each null becomes "null".
     */
    fun concatFour(capacity: Int, a: String?, b: String?, c: String?): String {
        return StringBuilder(capacity).append(a).append(b).append(c).toString()
    }

    /**
     * a comes first and builder's text second, so a="x" and builder=5 give "x5".
     */
    fun concatObject(builder: Any?, a: String): String {
        return StringBuilder(a).append(builder).toString()
    }

    /**
     * Throws JSONException when json is not an object or key1 is absent.
     */
    fun getJsonString(json: String, key1: String): String {
        return JSONObject(json).getString(key1)
    }

    /**
     * An absent key1 yields base, but malformed json still throws JSONException.
     */
    fun optJsonString(json: String, key1: String, base: String): String {
        return JSONObject(json).optString(key1, base)
    }

    fun concatBuilder(builder: StringBuilder?, a: String): String {
        return StringBuilder(a).append(builder).toString()
    }

    /**
     * errorBody() is null for successful responses, so the !! throws there; readText consumes the
     * body stream.
     */
    fun readErrorBody(response: Response<*>): String {
        return response.errorBody()!!.charStream().readText()
    }

    /**
     * builder.nodes holds every command added to the builder so far, not only these three.
     */
    fun buildNodes(builder: PathBuilder, hX: Float, lXR: Float, lYR: Float): List<PathNode> {
        builder.horizontalLineToRelative(hX)
        builder.lineTo(lXR, lYR)
        builder.close()
        return builder.nodes
    }

    /**
     * catch only handles exceptions from flow and its upstream; exceptions thrown by collectors
     * downstream pass through.
     */
    fun <T> catchApiErrors(
        repository: BaseRepository,
        flow: Flow<ApiState<T>>
    ): Flow<ApiState<T>> {
        return flow.catch(BaseRepositoryMakeApiCall2(repository))
    }

    /**
     * The height is added after whatever modifiers builder already carries; h=8 gives 8.dp.
     */
    @Composable
    fun addSpacer(h: Int, builder: Modifier) {
        Spacer(builder.height(h.dp))
    }

    /**
     * count is stored under key1 and value1 under key2; if the keys are equal, the second put wins
     * and value1 stays.
     */
    fun putTwoEntries(count: Int, map: HashMap<String, Int>, key1: String, value1: Int, key2: String) {
        map[key1] = count
        map[key2] = value1
    }

    fun addMoveHorizontal(builder: PathBuilder, mX: Float, mY: Float, hX: Float) {
        with(builder) {
            close()
            moveTo(mX, mY)
            horizontalLineTo(hX)
        }
    }

    /**
     * Like addHorizontalClosedMove, except that the last horizontal line goes to absolute x h2.
     */
    fun addHorizontalCloseMoveHorizontal(builder: PathBuilder, h1: Float, mX: Float, mY: Float, h2: Float) {
        with(builder) {
            horizontalLineTo(h1)
            close()
            moveTo(mX, mY)
            horizontalLineTo(h2)
        }
    }

    /**
     * Closes the current subpath, starts a new one at (mX, mY) and draws to absolute y vY.
     */
    fun addMoveVertical(builder: PathBuilder, mX: Float, mY: Float, vY: Float) {
        with(builder) {
            close()
            moveTo(mX, mY)
            verticalLineTo(vY)
        }
    }
}
