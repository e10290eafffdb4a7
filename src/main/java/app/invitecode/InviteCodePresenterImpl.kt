/*
 * Validates a typed invite code, then opens sign-up. The request is signed for the invitation
 * endpoint and run through safeApiCall, which turns the outcome into an ApiResult. On success the
 * invited e-mail and the server's invite code go to the view's goSignUp, which runs in the same
 * coroutine.
 */
package app.invitecode

import android.content.Context
import api.InvitationApi
import app.base.BaseActivity
import app.network.data.ApiEndpoint
import app.network.data.ApiResult.ApiError
import app.network.data.ApiResult.ApiSuccess
import app.network.data.safeApiCall
import network.RequestSigner
import network.ServiceProvider

/**
 * Checks the invite code before sign-up; safeApiCall shows the server's message when it is
 * refused.
 */
class InviteCodePresenterImpl(
    private val mContext: Context,
    private val mInviteCodeView: InviteCodeView
) : InviteCodePresenter {

    /**
     * Created on the first validation and reused afterwards.
     */
    private val mRetrofitInvitationApi: InvitationApi by lazy { ServiceProvider().getInvitationApi() }

    override suspend fun postValidInviteCode(inviteCode: String) {
        (mInviteCodeView as? BaseActivity)?.showProgressBar()

        val result = safeApiCall(
            {
                // The code is trimmed, so spaces around a pasted code are not sent. The headers
                // are signed for the invitation-check endpoint.
                mRetrofitInvitationApi.validateInvitation(
                    RequestSigner.buildHeaders(mContext, ApiEndpoint.POST_INVITATION_VALID_CODE, null),
                    InvitationApi.buildInvitationValidateBody(inviteCode.trim())
                )
            },
            mInviteCodeView,
            mContext
        )
        // The when is exhaustive because ApiResult is sealed. ApiError needs no branch body here,
        // since safeApiCall has already shown the message.
        when (result) {
            is ApiSuccess -> {
                val invitation = result.data.invitationData
                // The invitation's own code is passed on rather than the typed text, so sign-up
                // sends the form the server returned.
                mInviteCodeView.goSignUp(invitation.email, invitation.invitationCode)
            }
            is ApiError -> {
            }
        }
    }
}
