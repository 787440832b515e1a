/*
 * Builds a ProfileQuery from the playback tracker's dao and profileId and passes it, with the
 * dao's database, to T2.u_2.d0.
 */
package app.home

import app.database.ProfileQuery

class ResultDispatch(
    private val owner: HomeViewModel
) {
    suspend operator fun invoke() {
        val tracker = owner.container.playbackTracker
        val dao = tracker.dao
        val profileId = tracker.profileId
        val query = ProfileQuery(dao, profileId)
        T2.u_2.d0(dao.database, query)
    }
}
