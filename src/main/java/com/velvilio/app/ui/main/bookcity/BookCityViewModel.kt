package com.velvilio.app.ui.main.bookcity

import android.app.Application
import com.velvilio.app.base.BaseViewModel

class BookCityViewModel(application: Application) : BaseViewModel(application)
