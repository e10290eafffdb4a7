package notice

/**
 * Starts loading one page of notices, selected by platform, page and count.
 */
interface NoticePresenter {

	fun notice(platformType : Int, pageNum : Int, countNum: Int)

}
