/*
 * Declares storage for outcome tracking: sessions (save, update, remove), session ids per channel,
 * weighted outcomes with an optional callback, influence filtering by outcome name, and
 * unattributed notification ids.
 */
package outcome

import com.onesignal.OneSignal.OutcomeCallback
import influence.Influence

interface OutcomeRepository {
    val sessions: List<Session>
    fun saveSession(session: Session)
    fun updateSession(session: Session)
    fun removeSession(session: Session)
    fun saveSessionId(channel: String, sessionId: String)
    fun saveOutcome(name: String, weight: Int, session: Session, callback: OutcomeCallback?)
    fun filterInfluences(name: String, influences: List<Influence>): List<Influence>
    val unattributedIds: Set<String>
    fun saveUnattributedIds(notificationIds: Set<String>)
}
