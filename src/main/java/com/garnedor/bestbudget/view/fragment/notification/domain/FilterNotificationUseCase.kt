package com.garnedor.bestbudget.view.fragment.notification.domain

class FilterNotificationUseCase
