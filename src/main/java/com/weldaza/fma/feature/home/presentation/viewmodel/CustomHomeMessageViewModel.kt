/*
 * Holds one gym member message as LiveData, with headline and body as derived streams that update
 * whenever postMessage sets a new message.
 */
package com.weldaza.fma.feature.home.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import model.GymMember

class CustomHomeMessageViewModel : ViewModel(){

    val message = MutableLiveData<GymMember.Message>()

    val headline: LiveData<String> = message.map { it.headline }

    val body: LiveData<String> = message.map { it.body }

    fun postMessage(entity: GymMember.Message){
        // postValue works from any thread and delivers later on the main thread.
        message.postValue(entity)
    }
}
