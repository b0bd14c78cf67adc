package app.effect

import app.error2.ErrorInfo

/**
 * 공통 ViewEffect 봉인 계층
 */
sealed class ViewEffect {
    /** 사용자에게 메시지 표시 */
    data class ShowMessage(val message: CharSequence?) : ViewEffect()

    /** 에러 표시 */
    data class ShowError(val error: ErrorInfo?) : ViewEffect()

    /** 닫기 */
    object Dismiss : ViewEffect()

    /** 새로고침 요청 */
    object Refresh : ViewEffect()

    /** 종료 */
    object Finish : ViewEffect()

    /** 차량 픽업 배송정보 표시 */
    data class InCarPickupInfo(val deliveryPhone: String) : ViewEffect()

    /** 마커 픽업 배송정보 표시 */
    data class InMarkerPickupInfo(val deliveryPhone: String) : ViewEffect()

    /** 장바구니 비우기 다이얼로그 */
    data class ShowCleanupDialog(val isShopCart: Boolean) : ViewEffect()

    /** 다이얼로그 닫기 */
    object CloseDialog : ViewEffect()

    /** 결제 요청 */
    data class RequestPayment(val price: String) : ViewEffect()

    /** 구매 제한 메시지 표시 */
    data class ShowProductLimitMessage(val message: String) : ViewEffect()

    /** 로딩 화면 숨김 */
    object HideLoading : ViewEffect()

    /** 홈 화면으로 이동 */
    object NavigateHome : ViewEffect()

    /** 재시도 요청 */
    object Retry : ViewEffect()

    /** 공통 알림 다이얼로그 표시 */

    data class ShowNotificationDialog(

        val title: Int,

        val message: Int

    ) : ViewEffect()

    /** 모든 대체 항목 삭제 알림 다이얼로그 표시 */
    data class ShowDeleteAllReplacementsNotificationDialog(
        val title: Int,
        val message: Int
    ) : ViewEffect()

    /** 새로고침이 딸린 알림 다이얼로그 표시 */
    data class ShowNotificationDialogWithRefresh(
        val title: Int,
        val message: Int
    ) : ViewEffect()

    /** 주문번호 복사 */
    data class CopyOrderNumber(val orderNumber: String) : ViewEffect()
}
