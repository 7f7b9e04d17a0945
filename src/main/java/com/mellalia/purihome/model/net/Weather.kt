/*
 * Holds four optional whole-number weather readings: air quality index, humidity, PM2.5 and
 * temperature.
 */
package com.mellalia.purihome.model.net

data class Weather(
    val aqi: Int?,
    val humidity: Int?,
    val pm25: Int?,
    val temp: Int?
)
