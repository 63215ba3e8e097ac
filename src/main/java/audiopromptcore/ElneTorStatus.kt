package audiopromptcore

typealias ElneTorStatus = audio.prompt.ElneTorStatus
