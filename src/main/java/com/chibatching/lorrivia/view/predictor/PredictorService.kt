package com.chibatching.lorrivia.view.predictor

/** The predictor overlay service, under the app's other package name. */
typealias PredictorService = com.chibatching.glyphpredictor.view.predictor.PredictorService
