package com.mellalia.purihome.model

/**
 * The result map Alipay's PayTask.payV2 returns: resultStatus ("9000" is paid), result and memo.
 */
class PayResult(rawResult: Map<String, String>) {
    val resultStatus: String? = rawResult["resultStatus"]
    val result: String? = rawResult["result"]
    val memo: String? = rawResult["memo"]

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
