/*
 * Keeps a process-wide map from card ID to card style config. The map is filled from the tool API
 * on an IO thread and read by model key. Every access locks on the map itself, because the fetch
 * result is written from a background thread.
 */
package com.mellalia.purihome.utils

import android.util.ArrayMap
import app.api.ApiClient
import com.mellalia.purihome.model.CardConfig
import com.mellalia.purihome.model.CardList

object CardConfigCache {
    private val cardConfigs = ArrayMap<String, CardConfig>()

    fun getCardConfig(model: String): CardConfig? {
        return synchronized(cardConfigs) { cardConfigs[model] }
    }


    /**
     * 加载卡片配置
     */
    fun loadCardConfigs() {
        // A fetch starts only while the map is empty, so a non-empty cache is never refreshed
        // here.
        if (synchronized(cardConfigs) { cardConfigs.isEmpty() }) {
            ApiClient.toolApi().cardStyles
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                    { cardConfigs -> cacheCardConfigs(cardConfigs) }
                ) { throwable -> logError(throwable) }
        }
    }

    private fun cacheCardConfigs(cardConfigs: CardList) {
        synchronized(this.cardConfigs) {
            // Entries are keyed by cardId, and a later duplicate replaces an earlier one.
            for (cardConfig in cardConfigs.component1()) {
                this.cardConfigs[cardConfig.cardId] = cardConfig
            }
        }
    }

    private fun logError(e: Throwable) {
        timber.log.Timber.e(e)
    }
}
